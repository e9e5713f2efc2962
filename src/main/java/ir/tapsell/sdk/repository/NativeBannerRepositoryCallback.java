package ir.tapsell.sdk.repository;

import ir.tapsell.sdk.models.suggestions.NativeBannerAdSuggestion;

/**
 * Reports the result to the repository, then calls postRemaining with the same request on both
 * success and failure.
 */
class NativeBannerRepositoryCallback implements AdLoadCallback<NativeBannerAdSuggestion> {
    final NativeBannerRepositoryManager repository;
    final AdRequest requestParams;

    @Override
    public void onSuccess(NativeBannerAdSuggestion result) {
        repository.onAdLoaded(result);
        repository.postRemaining(requestParams);
    }

    public NativeBannerRepositoryCallback(NativeBannerRepositoryManager repository, AdRequest requestParams) {
        this.repository = repository;
        this.requestParams = requestParams;
    }

    @Override
    public void onFailed(String errorMessage) {
        repository.onRequestFailed(errorMessage);
        repository.postRemaining(requestParams);
    }
}
