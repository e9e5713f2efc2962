// Stand-in for the AppLovin SDK's interstitial (com.applovin.adview.AppLovinInterstitialAdDialog); the ad itself is not drawn.
package com.applovin.adview;

import adsdk.StandInAds;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        play(ad, displayListener, () -> { });
    }

    /** The ad is displayed, runs to its end, then hidden. */
    static void play(AppLovinAd ad, AppLovinAdDisplayListener listener, Runnable end) {
        StandInAds.post(() -> {
            listener.adDisplayed(ad);
            end.run();
            listener.adHidden(ad);
        });
    }
}
