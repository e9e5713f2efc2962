// Stand-in for Audience Network's rewarded video (com.facebook.ads.RewardedVideoAd); the video itself is not played.
package com.facebook.ads;

import android.content.Context;

import adsdk.StandInAd;

/** Fails to load before Audience Network is initialized; show plays a loaded video once. */
public final class RewardedVideoAd {
    private final StandInAd ad;
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
        ad = new StandInAd(placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ad.load(AudienceNetworkAds.initialized, () -> listener.onAdLoaded(ad.zoneId), message -> listener.onError(ad.zoneId, message));
    }

    public boolean show() {
        return ad.play(() -> listener.onDisplayed(ad.zoneId), () -> listener.onCompleted(ad.zoneId),
                () -> listener.onClosed(ad.zoneId));
    }
}
