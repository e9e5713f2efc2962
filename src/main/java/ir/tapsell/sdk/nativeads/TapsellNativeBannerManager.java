/*
 * Requests one native banner for a zone as TAPSELL_PLUS through the activity's RepositoryStore.
 * When the repository reports an ad id, the cached model for that zone and id is read back from
 * the same store, and its suggestion is wrapped for the listener. Errors reach the listener's
 * onFailed unchanged.
 */
package ir.tapsell.sdk.nativeads;

import android.app.Activity;

import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.models.AdTypeEnum;
import ir.tapsell.sdk.models.SdkPlatformEnum;
import ir.tapsell.sdk.models.tapsellModel.TapsellNativeBannerAdModel;
import ir.tapsell.sdk.repository.AdRequest;
import ir.tapsell.sdk.repository.RepositoryStore;

/**
 * Requests native banners through the zone's repository.
 */
public final class TapsellNativeBannerManager {
    private TapsellNativeBannerManager() {
    }

    public static void getAdTapsellPlus(Activity activity, String zoneId, TapsellNativeRequestListener<TapsellNativeBanner> listener) {
        RepositoryStore store = RepositoryStore.getInstance(activity);
        store.requestAd(new AdRequest.AdRequestBuilder().setZoneId(zoneId).setAdType(AdTypeEnum.NATIVE_BANNER)
                .setPlatform(SdkPlatformEnum.TAPSELL_PLUS).setListener(new TapsellAdRequestListener() {
                    @Override
                    public void onAdAvailable(String adId) {
                        // store is the same instance that took the request, captured by this
                        // anonymous listener, so the lookup goes to the repository that reported
                        // the id. Only the id form of onAdAvailable is overridden here.
                        TapsellNativeBannerAdModel ad = store.getAd(zoneId, adId, 1);
                        listener.onRequestFilled(new TapsellNativeBanner(ad.getAdSuggestion()));
                    }

                    @Override
                    public void onError(String message) {
                        listener.onFailed(message);
                    }
                }).build(), 1);
    }
}
