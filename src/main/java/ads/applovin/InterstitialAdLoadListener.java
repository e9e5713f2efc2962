package ads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import logging.Logger;

/**
 * Only logs load results. The received ad is logged through string concatenation and not kept.
 */
public final class InterstitialAdLoadListener implements AppLovinAdLoadListener {
    @Override
    public final void adReceived(AppLovinAd appLovinAd) {
        Logger.info("AppLovinInterstitial", "onInterstitialAdReady(" + appLovinAd + ")");
    }

    @Override
    public final void failedToReceiveAd(int i) {
        Logger.info("AppLovinInterstitial", "onInterstitialAdRequestFailed(" + i + ")");
    }
}
