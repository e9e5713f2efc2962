/*
 * Starts direct and native banner ad requests through AdRequester and turns a returned suggestion
 * list into one suggestion for an AdLoadCallback. The response is checked in this order: null
 * response, saving the user id, the optional cache type check, optional random selection, then the
 * final pick. The pick is either reported as filled and passed on, or reported as unavailable.
 */
package ir.tapsell.sdk.repository;

import android.content.Context;

import ir.tapsell.sdk.SdkSettings;
import ir.tapsell.sdk.log.ErrorLogger;
import ir.tapsell.sdk.models.CacheTypeEnum;
import ir.tapsell.sdk.models.suggestionList.SuggestionListResponseModel;
import ir.tapsell.sdk.models.suggestions.BaseAdSuggestion;
import ir.tapsell.sdk.utils.SuggestionSelector;

public abstract class SuggestionHandler {

    /**
     * Picks the suggestion from the response and passes it to the callback.
     *
     * @param adSuggestionsResponseModel response model of an adSuggestion
     * @param shouldCheckSuggestedCacheType if set, the response must carry a known server suggested cache type
     * @param callback reference of caller
     */
    public static void deliverSuggestion(Context context, SuggestionListResponseModel adSuggestionsResponseModel, boolean shouldCheckSuggestedCacheType, final AdLoadCallback callback) {
        processSuggestionResponse(context, adSuggestionsResponseModel, shouldCheckSuggestedCacheType, callback);
    }

    private static void processSuggestionResponse(Context context, SuggestionListResponseModel adSuggestionsResponseModel, boolean shouldCheckSuggestedCacheType, AdLoadCallback callback) {
        // This message is used only when the whole response is null; later failures send their own
        // text.
        String errorMessage = "No AD";
        if (adSuggestionsResponseModel == null) {
            callback.onFailed(errorMessage);
            return;
        }

        // The user id is saved before the cache type and selection checks, so even a response that
        // is rejected later still updates the stored id.
        if (adSuggestionsResponseModel.getTapsellUserId() != null) {
            SdkSettings.getInstance().setUserId(adSuggestionsResponseModel.getTapsellUserId().toString(), context);
        }

        // check supported cache type
        if (shouldCheckSuggestedCacheType && (adSuggestionsResponseModel.getServerSuggestedCacheType() == null || adSuggestionsResponseModel.getServerSuggestedCacheType() == CacheTypeEnum.UNKNOWN)) {
            callback.onFailed("This ad is not supported");
            return;
        }

        // A null flag counts as false, which also avoids unboxing a null Boolean.
        if (adSuggestionsResponseModel.getSelectDirectAdRandomly() != null && adSuggestionsResponseModel.getSelectDirectAdRandomly()) {
            SuggestionSelector.handleRandomSelection(adSuggestionsResponseModel);
        }

        // The suggestion is picked after the random selection, so that selection decides it.
        BaseAdSuggestion adSuggestion = SuggestionSelector.selectSuggestion(
                adSuggestionsResponseModel);

        // A response that passes every check but yields no suggestion fails with a message
        // different from the null-response one.
        if (adSuggestion == null) {
            callback.onFailed("Ad UnAvailable");
        } else {
            // The suggestion is reported as filled before the listener's onSuccess runs.
            adSuggestion.reportAdIsFilled();
            callback.onSuccess(adSuggestion);
        }
    }

    public static void requestDirectAd(Context context, AdRequest adRequest, AdLoadCallback callback) {
        ErrorLogger.logDebug(false, "AdManager", "request direct ad ...");

        // The direct path wraps the caller in DirectSuggestionCallback, which turns on the cache
        // type check when the list arrives.
        AdRequester.getInstance().requestDirectAd(adRequest, context, new DirectSuggestionCallback(context, callback));
    }

    public static void requestNativeBannerAd(Context context, AdRequest adRequest, AdLoadCallback callback) {
        ErrorLogger.logDebug(false, "AdManager", "request native banner ad ...");
        // Unlike the direct path, the context goes only to the suggestion callback, not to the API
        // request.
        AdRequester.getInstance().requestNativeBannerAd(adRequest, new NativeBannerSuggestionCallback(context, callback));
    }
}
