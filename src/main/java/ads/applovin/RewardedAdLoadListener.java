/*
 * Passes the preload result of one incentivized interstitial to its rewarded handler. On success
 * it wraps the interstitial given at construction, so performShow can call show on it. On failure
 * it puts the SDK's integer code into the error message.
 */
package ads.applovin;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import adnetwork.AdNetworkError;
import adnetwork.AdNetworkResponse;
import ir.tapsell.plus.model.AdNetworkEnum;
import logging.Logger;

/**
 * Logs load results and reports them to the rewarded handler: the preloaded interstitial is kept
 * for the show, a failure is a request error.
 */
public final class RewardedAdLoadListener implements AppLovinAdLoadListener {
    public final AppLovinRewardedVideoAd handler;
    /**
     * Stored because adReceived passes this object, not its AppLovinAd argument, to requestAd.
     */
    public final AppLovinIncentivizedInterstitial interstitial;
    public final String zoneId;

    public RewardedAdLoadListener(AppLovinRewardedVideoAd handler, AppLovinIncentivizedInterstitial interstitial, String zoneId) {
        this.handler = handler;
        this.interstitial = interstitial;
        this.zoneId = zoneId;
    }

    @Override
    public final void adReceived(AppLovinAd appLovinAd) {
        Logger.info("AppLovinRewardedVideo", "onIncentivizedInterstitialAdReady()");
        handler.requestAd(new AdNetworkResponse(interstitial));
    }

    @Override
    public final void failedToReceiveAd(int i) {
        Logger.info("AppLovinRewardedVideo", "onIncentivizedInterstitialAdRequestFailed(" + i + ")");
        // For example, a code of 5 gives the message
        // "onIncentivizedInterstitialAdRequestFailed(5)".
        handler.notifyError(new AdNetworkError(AdNetworkEnum.APPLOVIN, zoneId, "onIncentivizedInterstitialAdRequestFailed(" + i + ")"));
    }
}
