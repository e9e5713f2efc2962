package ads.applovin;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import adnetwork.AdNetworkError;
import callback.AdRequestCallback;
import fullscreen.FullscreenAdBase;
import ir.tapsell.plus.m_2;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import logging.Logger;

public final class AppLovinRewardedVideoAd extends FullscreenAdBase {
    /**
     * Starts loading the rewarded ad. Success or failure reaches only the listener.
     */
    public static void preloadRewardedVideo(AppLovinIncentivizedInterstitial interstitial, AppLovinAdLoadListener listener) {
        interstitial.preload(listener);
    }

    @Override
    public final void performRequest(GeneralAdRequestParams generalAdRequestParams, AdRequestCallback callback) {
        // The base class receives the params and callback before any error is notified below.
        super.performRequest(generalAdRequestParams, callback);
        Logger.info("AppLovinRewardedVideo", "requestRewardedVideoAd");
        // A null instance is reported as an uninitialized SDK, and nothing is created or
        // preloaded.
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(generalAdRequestParams.getActivity());
        if (appLovinSdk == null) {
            Logger.error("AppLovinRewardedVideo", "sdk not initialized");
            notifyRequestError(new AdNetworkError(AdNetworkEnum.APPLOVIN, generalAdRequestParams.getAdNetworkZoneId(), "sdk not initialized"));
            return;
        }
        // Every request creates a new incentivized interstitial for the zone. The preload itself
        // runs later in PreloadRewardedTask via m_2.h.
        PreloadRewardedTask task = new PreloadRewardedTask(AppLovinIncentivizedInterstitial.create(generalAdRequestParams.getAdNetworkZoneId(), appLovinSdk), new RewardedAdLoadListener());
        m_2.h(task);
    }

    @Override
    public final void performShow(AdNetworkShowParams adNetworkShowParams) {
        super.performShow(adNetworkShowParams);
        Logger.info("AppLovinRewardedVideo", "showRewardedVideoAd() Called.");
        // Same null check as performRequest, but a missing SDK ends the show with a show error.
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(adNetworkShowParams.getActivity());
        if (appLovinSdk == null) {
            Logger.error("AppLovinRewardedVideo", "sdk not initialized");
            notifyShowError(new AdNetworkError(AdNetworkEnum.APPLOVIN, adNetworkShowParams.getAdNetworkZoneId(), "sdk not initialized"));
            return;
        }
        adNetworkShowParams.getAdResponse();
        AdNetworkEnum adNetworkEnum = AdNetworkEnum.APPLOVIN;
        Logger.info("AppLovinRewardedVideo", "The Ad Response Is Not Instance of " + adNetworkEnum.name());
        notifyShowError(new AdNetworkError(adNetworkEnum, adNetworkShowParams.getAdNetworkZoneId(), "The Ad Response Is Not Instance of " + adNetworkEnum.name()));
    }

    public AppLovinRewardedVideoAd(int i) {
        super(i);
    }
}
