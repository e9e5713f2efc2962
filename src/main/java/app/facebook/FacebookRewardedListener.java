package app.facebook;

import com.facebook.ads.RewardedVideoAdListener;

/**
 * Listener attached to each RewardedVideoAd before it loads.
 */
public final class FacebookRewardedListener implements RewardedVideoAdListener {

}
