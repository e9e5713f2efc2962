// Stand-in for the AppLovin SDK's rewarded ad (com.applovin.adview.AppLovinIncentivizedInterstitial).
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Collections;

/** Keeps the ad its preload got; a show plays it once: displayed, reward verified, hidden. */
public final class AppLovinIncentivizedInterstitial {
    private final String zoneId;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId);
    }

    public void preload(AppLovinAdLoadListener listener) {
        AppLovinAd.load(zoneId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd received) {
                ad = received;
                listener.adReceived(received);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                listener.failedToReceiveAd(errorCode);
            }
        });
    }

    /**
     * The context and playback listener go unused here, while AppLovin reports video playback
     * start and end to that listener.
     */
    public void show(Context context, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener, AppLovinAdDisplayListener displayListener) {
        AppLovinAd shown = ad;
        ad = null;
        if (shown != null) {
            AppLovinInterstitialAdDialog.play(shown, displayListener,
                    () -> rewardListener.userRewardVerified(shown, Collections.emptyMap()));
        }
    }
}
