// Stand-in for the Mintegral SDK's rewarded video (com.mbridge.msdk.out.MBRewardVideoHandler); the video itself is not played.
package com.mbridge.msdk.out;

import android.app.Activity;

import adsdk.StandInAd;

/** Fails to load before the SDK's init succeeded; show plays a loaded video once. */
public final class MBRewardVideoHandler {
    private final StandInAd ad;
    private RewardVideoListener listener;

    public MBRewardVideoHandler(Activity activity, String placementId, String unitId) {
        ad = new StandInAd(placementId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ad.load(MBridgeSDKFactory.getMBridgeSDK().initialized, () -> listener.onLoaded(ad.zoneId), message -> listener.onLoadFailed(ad.zoneId, message));
    }

    public boolean isReady() {
        return ad.isLoaded();
    }

    public void show() {
        ad.play(() -> listener.onShown(ad.zoneId), () -> listener.onRewarded(ad.zoneId), () -> listener.onClosed(ad.zoneId));
    }
}
