/*
 * Native banner repository that can allow several ads per request. Each loaded suggestion is
 * wrapped in a TapsellNativeBannerAdModel and stored, and then refresh posts results and refills
 * the cache. The request semaphore is released on load only when maximumCount is at most 1. The
 * private helpers pick a static image URL for an orientation, falling back to the other
 * orientation when the preferred one is missing.
 */
package ir.tapsell.sdk.repository;

import android.content.Context;

import ir.tapsell.sdk.CacheSize;
import ir.tapsell.sdk.log.ErrorLogger;
import ir.tapsell.sdk.models.AdTypeEnum;
import ir.tapsell.sdk.models.SdkPlatformEnum;
import ir.tapsell.sdk.models.suggestions.NativeBannerAdSuggestion;
import ir.tapsell.sdk.models.tapsellModel.TapsellNativeBannerAdModel;

/**
 * Subclass of {@link RepositoryManager} for native banner ads.
 */
public class NativeBannerRepositoryManager extends RepositoryManager<TapsellNativeBannerAdModel, NativeBannerAdSuggestion> implements Refreshable {

    /**
     * maximumCount is passed to the base class unchanged.
     */
    public NativeBannerRepositoryManager(Context context, String zoneId, CacheSize cacheSize, int maximumCount) {
        super(context, zoneId, cacheSize, maximumCount);
    }

    /**
     * Prefers the portrait URL and falls back to landscape when it is null. In the fallback case
     * both log lines are written, and the result may still be null if neither URL is set.
     */
    private String getPortraitImageUrl(TapsellNativeBannerAdModel tapsellNativeBannerAdModel) {
        String url;
        url = tapsellNativeBannerAdModel
                .getAdSuggestion()
                .getCreative()
                .getPortraitStaticImageUrl();

        ErrorLogger.logInfo(true, "RepositoryManager", "use portrait image");

        if (url == null) {
            url = tapsellNativeBannerAdModel
                    .getAdSuggestion()
                    .getCreative()
                    .getLandscapeStaticImageUrl();

            ErrorLogger.logInfo(true, "RepositoryManager", "use landscape image");
        }
        return url;
    }

    /**
     * Mirrors the portrait helper with the preference reversed: landscape first, then portrait
     * when landscape is null.
     */
    private String getLandscapeImageUrl(TapsellNativeBannerAdModel tapsellNativeBannerAdModel) {
        String url;

        url = tapsellNativeBannerAdModel
                .getAdSuggestion()
                .getCreative()
                .getLandscapeStaticImageUrl();

        ErrorLogger.logInfo(true, "RepositoryManager", "use landscape image");

        if (url == null) {
            url = tapsellNativeBannerAdModel
                    .getAdSuggestion()
                    .getCreative()
                    .getPortraitStaticImageUrl();

            ErrorLogger.logInfo(true, "RepositoryManager", "use portrait image");
        }

        return url;
    }

    private String getImageUrl(TapsellNativeBannerAdModel adModel, boolean isPortrait) {
        if (isPortrait) {
            return getPortraitImageUrl(adModel);
        } else {
            return getLandscapeImageUrl(adModel);
        }
    }

    @Override
    public void refresh() {
        // Results are posted before the cache is filled, the same order the direct repository uses
        // after a load.
        postFill();
        fillCache();
    }

    public void onAdLoaded(NativeBannerAdSuggestion result) {
        ErrorLogger.logDebug(false, "successful ad request");
        // With maximumCount 1 the permit is freed on each load. With maximumCount 3, for example,
        // it is not released here.
        if (maximumCount <= 1) {
            requestSemaphore.release();
        }
        TapsellNativeBannerAdModel tapsellAd = new TapsellNativeBannerAdModel();
        tapsellAd.setAdSuggestion(result);
        storeAd(tapsellAd);

        refresh();
    }

    /**
     * requests a new {@link TapsellNativeBannerAdModel}, using requested parameters
     */
    @Override
    public void performRequest(AdRequest requestParams) {
        ErrorLogger.logDebug(false, "RepositoryManager", "request ad ...");
        if (requestParams == null) {
            requestParams = new AdRequest
                    .AdRequestBuilder()
                    .setZoneId(zoneId)
                    .setAdType(AdTypeEnum.NATIVE_BANNER)
                    .setPlatform(SdkPlatformEnum.TAPSELL)
                    .build();
        }
        // set request count
        if (requestedCount.get() == 0) {
            // A count of 0 becomes 1 so that at least one ad is asked for, while any count already
            // set, such as 4, is left as it is.
            requestedCount.set(1);
        }
        // The same requestParams, including the default built above, goes to the callback, so
        // postRemaining gets the request it belongs to.
        SuggestionHandler.requestNativeBannerAd(context, requestParams, new NativeBannerRepositoryCallback(this, requestParams));
    }

}
