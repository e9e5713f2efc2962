package ads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Attached to every banner view by loadBanner. Both callbacks ignore their arguments, so load
 * results are not passed on.
 */
public final class BannerAdLoadListener implements AppLovinAdLoadListener {
    @Override
    public final void adReceived(AppLovinAd appLovinAd) {
    }

    @Override
    public final void failedToReceiveAd(int i) {
    }
}
