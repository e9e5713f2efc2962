// Stand-in for Audience Network's interstitial (com.facebook.ads.InterstitialAd); the ad itself is not drawn.
package com.facebook.ads;

import android.content.Context;

import adsdk.StandInAd;

/** Fails to load before Audience Network is initialized; show plays a loaded ad once. */
public final class InterstitialAd {
    private final StandInAd ad;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        ad = new StandInAd(placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ad.load(AudienceNetworkAds.initialized, () -> listener.onAdLoaded(ad.zoneId), message -> listener.onError(ad.zoneId, message));
    }

    public boolean show() {
        return ad.play(() -> listener.onDisplayed(ad.zoneId), () -> listener.onDismissed(ad.zoneId));
    }
}
