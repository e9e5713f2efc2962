package ads.applovin;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Defers a rewarded preload so it runs on the main thread, where MediationHelper.runOnUiThread posts it.
 */
public final class PreloadRewardedTask implements Runnable {

    public final Object preload;
    public final Object listener;

    @Override
    public final void run() {
        // preload must be an AppLovinIncentivizedInterstitial. The constructor takes Object, so a
        // wrong type fails only here, with ClassCastException.
        AppLovinRewardedVideoAd.preloadRewardedVideo(
                (AppLovinIncentivizedInterstitial) preload,
                (AppLovinAdLoadListener) listener);
    }

    public PreloadRewardedTask(Object interstitial, RewardedAdLoadListener loadListener) {
        super();
        preload = interstitial;
        listener = loadListener;
    }
}
