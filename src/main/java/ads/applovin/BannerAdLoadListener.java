package ads.applovin;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import adnetwork.AdNetworkError;
import adnetwork.AdNetworkResponse;
import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * Attached to every banner view by loadBanner. A loaded view is kept for the banner's show; a
 * failure is the banner's request error.
 */
public final class BannerAdLoadListener implements AppLovinAdLoadListener {
    public final AppLovinBannerAd banner;
    public final AppLovinAdView view;
    public final String zoneId;

    public BannerAdLoadListener(AppLovinBannerAd banner, AppLovinAdView view, String zoneId) {
        this.banner = banner;
        this.view = view;
        this.zoneId = zoneId;
    }

    @Override
    public final void adReceived(AppLovinAd appLovinAd) {
        banner.requestAd(new AdNetworkResponse(view));
    }

    @Override
    public final void failedToReceiveAd(int i) {
        banner.notifyError(new AdNetworkError(AdNetworkEnum.APPLOVIN, zoneId, "failedToReceiveAd(" + i + ")"));
    }
}
