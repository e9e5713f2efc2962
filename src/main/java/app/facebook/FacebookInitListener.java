package app.facebook;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Listener given to the Audience Network init settings in FacebookImp.initialize.
 */
public final class FacebookInitListener implements AudienceNetworkAds.InitListener {

}
