/*
 * Passes a native banner suggestion list to SuggestionHandler with the cache type check turned
 * off, and forwards failures unchanged to the load listener.
 */
package ir.tapsell.sdk.repository;

import android.content.Context;

import ir.tapsell.sdk.models.suggestionList.SuggestionListNativeBannerResponseModel;

class NativeBannerSuggestionCallback implements SuggestionListCallback<SuggestionListNativeBannerResponseModel> {
    final Context context;
    final AdLoadCallback listener;

    @Override
    public void onSuccess(SuggestionListNativeBannerResponseModel result) {
        // False skips the server cache type check that direct ads require.
        SuggestionHandler.deliverSuggestion(context, result, false, listener);
    }

    public NativeBannerSuggestionCallback(Context context, AdLoadCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onFailed(String errorMessage) {
        listener.onFailed(errorMessage);
    }
}
