/*
 * Loads and shows Audience Network rewarded videos. performRequest creates a RewardedVideoAd for
 * the request's activity and zone id and attaches a FacebookRewardedListener bound to this handler
 * and that ad. It then starts the load, and the listener hands the loaded ad to requestAd.
 * performShow takes the ad back out of the show params' response and calls show() on it. A missing
 * ad or a failed show is reported through notifyShowError.
 */
package app.facebook;

import com.facebook.ads.RewardedVideoAd;

import adnetwork.AdNetworkError;
import adnetwork.AdNetworkResponse;
import fullscreen.FullscreenAdBase;
import callback.AdNetworkCallback;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import logging.Logger;
import util.ConsentUtils;

public final class FacebookRewardedVideo extends FullscreenAdBase {
    @Override
    public final void performRequest(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback callback) {
        super.performRequest(generalAdRequestParams, callback);
        Logger.info("FacebookRewardedVideo", "requestRewardedVideoAd");
        // Each request gets its own ad object, so its listener sees only its own events.
        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(generalAdRequestParams.getActivity(), generalAdRequestParams.getAdNetworkZoneId());
        FacebookRewardedListener listener = new FacebookRewardedListener(this, rewardedVideoAd);
        // The listener must be attached before loadAd so the load outcome is delivered to this
        // handler.
        rewardedVideoAd.setAdListener(listener);
        rewardedVideoAd.loadAd();
    }

    @Override
    public final void performShow(AdNetworkShowParams adNetworkShowParams) {
        super.performShow(adNetworkShowParams);
        Logger.info("FacebookRewardedVideo", "show");
        // Runs after the base performShow() and processes the consent data in the ad response.
        // Then the ad the request loaded is shown; without one the show fails.
        ConsentUtils.checkAdapter(adNetworkShowParams.getAdResponse());
        Object ad = AdNetworkResponse.adOf(adNetworkShowParams.getAdResponse());
        // Fails when the response holds no RewardedVideoAd or when show() returns false.
        if (!(ad instanceof RewardedVideoAd) || !((RewardedVideoAd) ad).show()) {
            notifyShowError(new AdNetworkError(AdNetworkEnum.FACEBOOK, adNetworkShowParams.getAdNetworkZoneId(), "Ad is not ready"));
        }
    }

    public FacebookRewardedVideo(int i) {
        super(i);
    }
}
