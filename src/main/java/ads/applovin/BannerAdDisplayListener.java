/*
 * Empty display listener for banner views: a banner appearing or hiding triggers nothing.
 */
package ads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class BannerAdDisplayListener implements AppLovinAdDisplayListener {
    @Override
    public final void adDisplayed(AppLovinAd ad) {
    }

    @Override
    public final void adHidden(AppLovinAd ad) {
    }
}
