/*
 * No-op event listener attached to each banner view by loadBanner, so fullscreen open and close,
 * leaving the app and display failures all go unreported.
 */
package ads.applovin;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public final class BannerAdViewEventListener implements AppLovinAdViewEventListener {
    @Override
    public final void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView view) {
    }

    @Override
    public final void adClosedFullscreen(AppLovinAd ad, AppLovinAdView view) {
    }

    @Override
    public final void adLeftApplication(AppLovinAd ad, AppLovinAdView view) {
    }

    /**
     * A display failure does not become a show error. The show has already been reported finished
     * once addView returned.
     */
    @Override
    public final void adFailedToDisplay(AppLovinAd ad, AppLovinAdView view, AppLovinAdViewDisplayErrorCode code) {
    }
}
