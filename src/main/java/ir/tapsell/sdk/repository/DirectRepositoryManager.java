/*
 * Repository for direct ads that allows one request at a time. It builds a request, waits for a
 * suggestion, wraps it in a TapsellAd stamped with load time and zone, stores it, and then asks
 * the base class to deliver and refill.
 */
package ir.tapsell.sdk.repository;

import android.content.Context;

import ir.tapsell.sdk.CacheSize;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.log.ErrorLogger;
import ir.tapsell.sdk.models.AdTypeEnum;
import ir.tapsell.sdk.models.SdkPlatformEnum;
import ir.tapsell.sdk.models.suggestions.DirectAdSuggestion;

import java.util.Calendar;

public class DirectRepositoryManager extends RepositoryManager<TapsellAd, DirectAdSuggestion> {

    private String logTag = "DirectRepositoryManager";


    public DirectRepositoryManager(Context context, String zoneId, CacheSize cacheSize) {
        // The fixed maximum count of 1 keeps this repository at a single ad per request.
        super(context, zoneId, cacheSize, 1);
    }

    public void onAdLoaded(DirectAdSuggestion result) {
        ErrorLogger.logDebug(false, logTag, "successful ad request");
        // Releasing the semaphore first lets the next request start while this result is still
        // being stored.
        requestSemaphore.release();
        TapsellAd tapsellAd = new TapsellAd();
        tapsellAd.setAdSuggestion(result);

        // The load time is recorded in milliseconds since the epoch.
        tapsellAd.setCacheTime(Calendar.getInstance().getTimeInMillis());
        tapsellAd.setZoneId(zoneId);
        storeAd(tapsellAd);
        // Waiting results are posted before the cache is refilled.
        postFill();
        fillCache();
    }

    /**
     * requests a new {@link TapsellAd}, using requested parameters
     */
    @Override
    public void performRequest(AdRequest requestParams) {
        ErrorLogger.logDebug(false, logTag, "request ad ...");
        // A null request becomes a default one for this manager's zone, with the DIRECT_AD type
        // and the TAPSELL platform.
        if (requestParams == null) {
            ErrorLogger.logDebug(logTag, "requestParam is null: Creating requestParam with global zoneId:" + zoneId);
            requestParams = new AdRequest
                    .AdRequestBuilder()
                    .setZoneId(zoneId)
                    .setAdType(AdTypeEnum.DIRECT_AD)
                    .setPlatform(SdkPlatformEnum.TAPSELL)
                    .build();
        }
        ErrorLogger.logDebug(false, logTag, "request ad: zoneId" + requestParams.getZoneId());
        SuggestionHandler.requestDirectAd(context, requestParams, new DirectRepositoryCallback(this));
    }

}
