/*
 * Adapts results of the native banner suggestion list call to a SuggestionListCallback. A
 * successful body passes through, while both the server error body's message and a failed call's
 * throwable message go to onFailed.
 */
package ir.tapsell.sdk.repository;

import ir.tapsell.sdk.network.ApiCallback;
import ir.tapsell.sdk.models.responseModels.DefaultErrorModel;
import ir.tapsell.sdk.models.suggestionList.SuggestionListNativeBannerResponseModel;

import retrofit2.Call;

class NativeBannerApiCallback extends ApiCallback<SuggestionListNativeBannerResponseModel, DefaultErrorModel> {
    final AdRequester requester;
    final SuggestionListCallback listener;

    @Override
    public void onErrorResponse(Call<SuggestionListNativeBannerResponseModel> call, DefaultErrorModel response) {
        listener.onFailed(response.getMessage());
    }

    @Override
    public void onSuccess(Call<SuggestionListNativeBannerResponseModel> call, SuggestionListNativeBannerResponseModel response) {
        listener.onSuccess(response);
    }

    @Override
    public void onFailure(Call<SuggestionListNativeBannerResponseModel> call, Throwable t) {
        // getMessage can return null, so onFailed may receive a null message.
        listener.onFailed(t.getMessage());
    }

    public NativeBannerApiCallback(AdRequester requester, SuggestionListCallback listener) {
        this.requester = requester;
        this.listener = listener;
    }
}
