/*
 * Adapts results of the direct suggestion list call to a SuggestionListCallback. A successful body
 * passes through, while both the server's error body message and a failed call's throwable message
 * go to onFailed.
 */
package ir.tapsell.sdk.repository;

import ir.tapsell.sdk.network.ApiCallback;
import ir.tapsell.sdk.models.responseModels.DefaultErrorModel;
import ir.tapsell.sdk.models.suggestionList.SuggestionListDirectResponseModel;

import retrofit2.Call;

class DirectApiCallback extends ApiCallback<SuggestionListDirectResponseModel, DefaultErrorModel> {
    final AdRequester requester;
    final SuggestionListCallback listener;

    @Override
    public void onErrorResponse(Call<SuggestionListDirectResponseModel> call, DefaultErrorModel response) {
        listener.onFailed(response.getMessage());
    }

    @Override
    public void onSuccess(Call<SuggestionListDirectResponseModel> call, SuggestionListDirectResponseModel response) {
        listener.onSuccess(response);
    }

    @Override
    public void onFailure(Call<SuggestionListDirectResponseModel> call, Throwable t) {
        // getMessage can return null, so the listener may receive a null error message.
        listener.onFailed(t.getMessage());
    }

    public DirectApiCallback(AdRequester requester, SuggestionListCallback listener) {
        this.requester = requester;
        this.listener = listener;
    }
}
