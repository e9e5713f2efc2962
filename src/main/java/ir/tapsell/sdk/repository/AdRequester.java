/*
 * Shared entry point that forwards ad requests to AdSuggestionApi and wraps the caller's listener
 * in the matching API callback. The instance is held through a WeakReference, so once nothing else
 * refers to it, it can be collected and the next getInstance builds a new one.
 */
package ir.tapsell.sdk.repository;

import android.content.Context;

import ir.tapsell.sdk.network.preroll.AdSuggestionApi;

import java.lang.ref.WeakReference;

public class AdRequester {
    private static WeakReference<AdRequester> instanceRef;
    /**
     * The reference is read once without the lock and checked again inside synchronized, so two
     * threads that both see null do not each create an instance.
     */
    public static AdRequester getInstance() {
        AdRequester instance = instanceRef == null ? null : instanceRef.get();
        if (instance == null) {
            synchronized (AdRequester.class) {
                instance = instanceRef == null ? null : instanceRef.get();
                if (instance == null) {
                    instance = new AdRequester();
                    instanceRef = new WeakReference<>(instance);
                }
            }
        }
        return instance;
    }

    private AdRequester() {
    }

    /**
     * Direct requests pass the cache type and context; native banner requests below pass neither.
     */
    public void requestDirectAd(AdRequest requestParams, Context context, SuggestionListCallback callback) {
        AdSuggestionApi.requestDirectSuggestions(
                requestParams.getZoneId(),
                requestParams.getCacheType(),
                requestParams.getPlatform(),
                requestParams.getExtras(),
                context,
                new DirectApiCallback(this, callback)
        );
    }

    public void requestNativeBannerAd(AdRequest adRequest, SuggestionListCallback callback) {
        AdSuggestionApi.requestNativeBannerSuggestions(
                adRequest.getZoneId(),
                adRequest.getPlatform(),
                adRequest.getExtras(),
                new NativeBannerApiCallback(this, callback)
        );
    }

}
