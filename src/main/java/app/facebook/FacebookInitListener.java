package app.facebook;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Listener given to the Audience Network init settings in FacebookImp.initialize; the result is
 * ignored.
 */
public final class FacebookInitListener implements AudienceNetworkAds.InitListener {

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {
    }
}
