package app.facebook;

import com.facebook.ads.RewardedVideoAd;

import adtype.BaseAd;
import callback.AdCallback;
import consent.ConsentUtils;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import logging.Logger;

/**
 * Facebook rewarded-video handler. Each request builds a new RewardedVideoAd for the zone id.
 */
public final class FacebookRewardedVideo extends BaseAd {
    @Override
    public final void requestAd(GeneralAdRequestParams generalAdRequestParams, AdCallback callback) {
        super.requestAd(generalAdRequestParams, callback);
        Logger.logInfo("FacebookRewardedVideo", "requestRewardedVideoAd");
        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(generalAdRequestParams.getActivity(), generalAdRequestParams.getAdNetworkZoneId());
        FacebookRewardedListener listener = new FacebookRewardedListener();
        // The listener is set before loadAd so load callbacks reach it.
        rewardedVideoAd.setAdListener(listener);
        rewardedVideoAd.loadAd();
    }

    @Override
    public final void show(AdNetworkShowParams adNetworkShowParams) {
        super.show(adNetworkShowParams);
        Logger.logInfo("FacebookRewardedVideo", "show");
        // Runs after the base show() and processes the consent data in the ad response.
        ConsentUtils.processAdResponse(adNetworkShowParams.getAdResponse());
        throw null;
    }

    public FacebookRewardedVideo(int i) {
        super(i);
    }
}
