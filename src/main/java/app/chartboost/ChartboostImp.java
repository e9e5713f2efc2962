/*
 * Starts the Chartboost SDK and creates its fullscreen ad handlers. initialize starts the SDK only
 * when both the Google advertising-id class and the Chartboost class are found at runtime. isReady
 * and canShowAd apply the same two checks. The SDK holds a single global delegate: each request
 * builds a fresh handler, installs that handler's delegate in the SDK and registers the handler
 * under the ad unit id. As a result, the most recent request receives SDK callbacks until a
 * handler's performShow reinstalls its own delegate.
 */
package app.chartboost;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;

import adnetwork.AdNetwork;
import ir.tapsell.plus.MediationHelper;
import logging.Logger;
import app.network.HttpClientHolder;

public final class ChartboostImp extends AdNetwork {
    /**
     * Raises the SDK log level to ALL only when Logger.debugEnabled is set; otherwise this method
     * leaves the level untouched.
     */
    public static void applyLoggingLevel() {
        if (Logger.debugEnabled) {
            Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        }
    }

    public static void initialize(Context context, String appId, String appSignature) {
        String TAG = "ChartBoostImp";

        // Either missing class leads to the same logged error, and startWithAppId is then never
        // called.
        if (MediationHelper.isClassPresent("com.google.android.gms.ads.identifier.AdvertisingIdClient")) {
            if (MediationHelper.isClassPresent("com.chartboost.sdk.Chartboost")) {
                Logger.info(TAG, "initialize");
                Chartboost.startWithAppId(context, appId, appSignature);
                ChartboostImp.applyLoggingLevel();
            } else {
                Logger.error(TAG, "chartboost imp error");
            }
        } else {
            Logger.error(TAG, "chartboost imp error");
        }
    }

    @Override
    public final boolean isReady() {
        String TAG = "ChartBoostImp";
        // Readiness here depends only on class presence; it does not check whether any ad is
        // cached.
        if (MediationHelper.isClassPresent("com.google.android.gms.ads.identifier.AdvertisingIdClient")) {
            if (MediationHelper.isClassPresent("com.chartboost.sdk.Chartboost")) {
                return true;
            } else {
                Logger.error(TAG, "chartboost imp error");
                return false;
            }
        } else {
            Logger.error(TAG, "chartboost imp error");
            return false;
        }
    }

    @Override
    public final boolean canShowAd(Activity activity) {
        String TAG = "ChartBoostImp";
        // Same checks as isReady, but on failure the error is also passed to
        // HttpClientHolder.showError with the given activity.
        if (MediationHelper.isClassPresent("com.google.android.gms.ads.identifier.AdvertisingIdClient")) {
            if (MediationHelper.isClassPresent("com.chartboost.sdk.Chartboost")) {
                return true;
            } else {
                Logger.error(TAG, "chartboost imp error");
                HttpClientHolder.showError(activity, "chartboost imp error");
                return false;
            }
        } else {
            Logger.error(TAG, "chartboost imp error");
            HttpClientHolder.showError(activity, "chartboost imp error");
            return false;
        }
    }

    @Override
    public final void requestInterstitial(String adNetworkAdUnitId) {
        ChartboostInterstitial interstitial = new ChartboostInterstitial(1);
        // Installing replaces whatever delegate the SDK held, including one set by an earlier
        // rewarded request.
        interstitial.installDelegate();
        registerAdHandler(adNetworkAdUnitId, interstitial);
    }

    @Override
    public final void requestRewardedVideo(String adNetworkAdUnitId) {
        ChartboostRewardedVideo rewardedVideo = new ChartboostRewardedVideo(2);
        // Replaces the SDK-wide delegate in the same way, so a pending interstitial stops
        // receiving callbacks.
        rewardedVideo.installDelegate();
        registerAdHandler(adNetworkAdUnitId, rewardedVideo);
    }
}
