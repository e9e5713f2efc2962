// Stand-in for the Mintegral SDK's interstitial video (com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler); the video itself is not played.
package com.mbridge.msdk.interstitialvideo.out;

import android.app.Activity;

import adsdk.StandInAd;

import com.mbridge.msdk.out.MBridgeSDKFactory;

/** Fails to load before the SDK's init succeeded; show plays a loaded video once. */
public final class MBInterstitialVideoHandler {
    private final StandInAd ad;
    private InterstitialVideoListener listener;

    public MBInterstitialVideoHandler(Activity activity, String placementId, String unitId) {
        ad = new StandInAd(placementId);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ad.load(MBridgeSDKFactory.getMBridgeSDK().initialized, () -> listener.onLoaded(ad.zoneId), message -> listener.onLoadFailed(ad.zoneId, message));
    }

    public boolean isReady() {
        return ad.isLoaded();
    }

    public void show() {
        ad.play(() -> listener.onShown(ad.zoneId), () -> listener.onClosed(ad.zoneId));
    }
}
