/*
 * Requests and shows AppLovin rewarded videos. performRequest checks for an SDK instance and
 * creates an incentivized interstitial for the zone. It then posts a PreloadRewardedTask, which
 * preloads that interstitial on the main thread. RewardedAdLoadListener hands the interstitial
 * itself, not the loaded AppLovinAd, to requestAd. performShow expects that interstitial in the
 * response and shows it with this object as reward and display listener, so display, reward and
 * close all come back to this handler.
 */
package ads.applovin;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinSdk;

import adnetwork.AdNetworkError;
import adnetwork.AdNetworkResponse;
import callback.AdNetworkCallback;
import fullscreen.FullscreenAdBase;
import ir.tapsell.plus.MediationHelper;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import logging.Logger;

import java.util.Map;

public final class AppLovinRewardedVideoAd extends FullscreenAdBase implements AppLovinAdDisplayListener, AppLovinAdRewardListener {
    /**
     * The outcome reaches the listener only; nothing is returned here.
     */
    public static void preloadRewardedVideo(AppLovinIncentivizedInterstitial interstitial, AppLovinAdLoadListener listener) {
        interstitial.preload(listener);
    }

    @Override
    public final void performRequest(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback callback) {
        super.performRequest(generalAdRequestParams, callback);
        Logger.info("AppLovinRewardedVideo", "requestRewardedVideoAd");
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(generalAdRequestParams.getActivity());
        // On a null instance, no interstitial is created and nothing is posted.
        if (appLovinSdk == null) {
            Logger.error("AppLovinRewardedVideo", "sdk not initialized");
            notifyError(new AdNetworkError(AdNetworkEnum.APPLOVIN, generalAdRequestParams.getAdNetworkZoneId(), "sdk not initialized"));
            return;
        }
        // Every request creates a new incentivized interstitial for the zone. The preload itself
        // runs later in PreloadRewardedTask, posted to the main thread.
        AppLovinIncentivizedInterstitial interstitial = AppLovinIncentivizedInterstitial.create(generalAdRequestParams.getAdNetworkZoneId(), appLovinSdk);
        PreloadRewardedTask task = new PreloadRewardedTask(interstitial, new RewardedAdLoadListener(this, interstitial, generalAdRequestParams.getAdNetworkZoneId()));
        MediationHelper.runOnUiThread(task);
    }

    @Override
    public final void performShow(AdNetworkShowParams adNetworkShowParams) {
        super.performShow(adNetworkShowParams);
        Logger.info("AppLovinRewardedVideo", "showRewardedVideoAd() Called.");
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(adNetworkShowParams.getActivity());
        if (appLovinSdk == null) {
            Logger.error("AppLovinRewardedVideo", "sdk not initialized");
            notifyShowError(new AdNetworkError(AdNetworkEnum.APPLOVIN, adNetworkShowParams.getAdNetworkZoneId(), "sdk not initialized"));
            return;
        }
        // A response holding a plain AppLovinAd, which is what interstitial loads store, fails the
        // check below and is reported as a show error.
        Object ad = AdNetworkResponse.adOf(adNetworkShowParams.getAdResponse());
        // This object is passed as the reward listener and as the display listener. The playback
        // listener argument is null, so video playback events are not observed.
        if (ad instanceof AppLovinIncentivizedInterstitial) {
            ((AppLovinIncentivizedInterstitial) ad).show(adNetworkShowParams.getActivity(), this, null, this);
            return;
        }
        AdNetworkEnum adNetworkEnum = AdNetworkEnum.APPLOVIN;
        Logger.info("AppLovinRewardedVideo", "The Ad Response Is Not Instance of " + adNetworkEnum.name());
        notifyShowError(new AdNetworkError(adNetworkEnum, adNetworkShowParams.getAdNetworkZoneId(), "The Ad Response Is Not Instance of " + adNetworkEnum.name()));
    }

    /**
     * As with interstitials, onShowFinished fires when the ad appears, before any reward.
     */
    @Override
    public final void adDisplayed(AppLovinAd ad) {
        onShowFinished();
    }

    /**
     * The response map is ignored. A verified reward is passed on as a bare onRewarded.
     */
    @Override
    public final void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
        showHandler.onRewarded();
    }

    /**
     * onClosed is sent whether or not userRewardVerified ran first.
     */
    @Override
    public final void adHidden(AppLovinAd ad) {
        showHandler.onClosed();
    }

    /**
     * AppLovinAdapter passes 2 here.
     */
    public AppLovinRewardedVideoAd(int i) {
        super(i);
    }
}
