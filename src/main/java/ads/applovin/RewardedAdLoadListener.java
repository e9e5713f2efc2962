package ads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import logging.Logger;

/**
 * Only logs load results. The received ad is neither logged nor kept.
 */
public final class RewardedAdLoadListener implements AppLovinAdLoadListener {
    @Override
    public final void adReceived(AppLovinAd appLovinAd) {
        Logger.info("AppLovinRewardedVideo", "onIncentivizedInterstitialAdReady()");
    }

    @Override
    public final void failedToReceiveAd(int i) {
        Logger.info("AppLovinRewardedVideo", "onIncentivizedInterstitialAdRequestFailed(" + i + ")");
    }
}
