/*
 * Passes a direct suggestion list to SuggestionHandler with the cache type check turned on, and
 * forwards failures unchanged to the load listener.
 */
package ir.tapsell.sdk.repository;

import android.content.Context;

import ir.tapsell.sdk.models.suggestionList.SuggestionListDirectResponseModel;

class DirectSuggestionCallback implements SuggestionListCallback<SuggestionListDirectResponseModel> {
    final Context context;
    final AdLoadCallback listener;

    @Override
    public void onSuccess(SuggestionListDirectResponseModel result) {
        SuggestionHandler.deliverSuggestion(context, result, true, listener);
    }

    public DirectSuggestionCallback(Context context, AdLoadCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onFailed(String errorMessage) {
        listener.onFailed(errorMessage);
    }
}
