/*
 * Requests direct ads of a zone as TAPSELL_PLUS, with the caller's extras and count, through the
 * activity's RepositoryStore. Each available ad is turned into a NativeVideoAdSuggestion for the
 * listener, and errors reach onFailed unchanged.
 */
package ir.tapsell.sdk.nativeads;

import android.app.Activity;

import java.util.HashMap;

import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.models.AdTypeEnum;
import ir.tapsell.sdk.models.SdkPlatformEnum;
import ir.tapsell.sdk.models.suggestions.NativeVideoAdSuggestion;
import ir.tapsell.sdk.repository.AdRequest;
import ir.tapsell.sdk.repository.RepositoryStore;

/**
 * Requests native videos: direct ads of the zone that the app's template lays out.
 */
public final class TapsellNativeManager {
    private TapsellNativeManager() {
    }

    public static void getNativeVideoAd(Activity activity, String zoneId, HashMap<String, String> extras, int count,
            TapsellNativeRequestListener<NativeVideoAdSuggestion> listener) {
        // The count goes straight to requestAd. Only the TapsellAd form of onAdAvailable is
        // overridden, so an id-only report falls to the base class's empty method.
        RepositoryStore.getInstance(activity).requestAd(new AdRequest.AdRequestBuilder().setZoneId(zoneId).setAdType(AdTypeEnum.DIRECT_AD)
                .setPlatform(SdkPlatformEnum.TAPSELL_PLUS).setExtras(extras).setListener(new TapsellAdRequestListener() {
                    @Override
                    public void onAdAvailable(TapsellAd ad) {
                        // The new suggestion copies the direct suggestion's id, zone type and
                        // title, so the listener gets its own object rather than the cached one.
                        listener.onRequestFilled(new NativeVideoAdSuggestion(ad.getAdSuggestion()));
                    }

                    @Override
                    public void onError(String message) {
                        listener.onFailed(message);
                    }
                }).build(), count);
    }
}
