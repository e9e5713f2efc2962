package ads.applovin;

import adnetwork.AdNetwork;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import ir.tapsell.plus.MediationHelper;
import logging.Logger;
import app.network.HttpClientHolder;

public final class AppLovinAdapter extends AdNetwork {
    /**
     * Initializes the AppLovin SDK for the given key. Nothing is initialized when the settings class
     * is not on the class path, or when the key is null or empty. Only the first case is logged.
     */
    public static void initializeSdk(Context context, String key) {
        Logger.info("AppLovinImp", "initialize");
        if (!MediationHelper.isClassPresent("com.applovin.sdk.AppLovinSdkSettings")) {
            Logger.error("AppLovinImp", "applovin imp error");
        } else if (MediationHelper.isNullOrEmpty(key)) {
        } else {
            AppLovinSdk.getInstance(key, new AppLovinSdkSettings(context), context).initializeSdk();
        }
    }

    @Override
    public final boolean isReady() {
        // Ready only when the AppLovin settings class is on the class path. No SDK instance is
        // checked here.
        if (!MediationHelper.isClassPresent("com.applovin.sdk.AppLovinSdkSettings")) {
            Logger.error("AppLovinImp", "applovin imp error");
            return false;
        }
        return true;
    }

    @Override
    public final boolean canShowAd(Activity activity) {
        // This is the same check as isReady, but a failure is also reported through
        // HttpClientHolder with the activity.
        if (!MediationHelper.isClassPresent("com.applovin.sdk.AppLovinSdkSettings")) {
            Logger.error("AppLovinImp", "applovin imp error");
            HttpClientHolder.showError(activity, "applovin imp error");
            return false;
        }
        return true;
    }

    @Override
    public final void requestInterstitial(String str) {
        // The int goes to the FullscreenAdBase constructor: 1 for interstitial, 2 for rewarded
        // video.
        registerAdHandler(str, new AppLovinInterstitialAd(1));
    }

    @Override
    public final void requestRewardedVideo(String str) {
        registerAdHandler(str, new AppLovinRewardedVideoAd(2));
    }

    @Override
    public final void onStandardBannerRequested(String str) {
        registerAdHandler(str, new AppLovinBannerAd());
    }
}
