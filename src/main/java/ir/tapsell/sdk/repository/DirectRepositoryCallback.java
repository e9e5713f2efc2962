/*
 * Passes the outcome of a direct ad load to its DirectRepositoryManager, routing success to
 * onAdLoaded and failure to onRequestFailed.
 */
package ir.tapsell.sdk.repository;

import ir.tapsell.sdk.models.suggestions.DirectAdSuggestion;

class DirectRepositoryCallback implements AdLoadCallback<DirectAdSuggestion> {
    final DirectRepositoryManager repository;

    @Override
    public void onSuccess(DirectAdSuggestion result) {
        repository.onAdLoaded(result);
    }

    public DirectRepositoryCallback(DirectRepositoryManager repository) {
        this.repository = repository;
    }

    @Override
    public void onFailed(String errorMessage) {
        repository.onRequestFailed(errorMessage);
    }
}
