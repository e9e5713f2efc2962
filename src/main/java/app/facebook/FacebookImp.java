/*
 * Starts the Audience Network SDK and creates the Facebook fullscreen handlers. initialize,
 * isReady and canShowAd each require com.facebook.ads.AudienceNetworkAds and
 * com.facebook.FacebookSdk to be present at runtime. After those checks, initialize builds the
 * init settings with a FacebookInitListener. Unlike the Chartboost adapter, no global listener is
 * installed here. Instead, each handler attaches its own listener to the ad object it loads, so
 * concurrent requests do not take each other's callbacks.
 */
package app.facebook;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

import adnetwork.AdNetwork;
import callback.AdNetworkCallback;
import ir.tapsell.plus.MediationHelper;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.show.ShowParameter;
import logging.Logger;
import app.network.HttpClientHolder;

public final class FacebookImp extends AdNetwork {

    /**
     * If either class is missing, an error is logged and the SDK is not initialized.
     */
    public static void initialize(Context context) {
        String TAG = "FacebookImp";
        if (MediationHelper.isClassPresent("com.facebook.ads.AudienceNetworkAds")) {
            if (MediationHelper.isClassPresent("com.facebook.FacebookSdk")) {
                Logger.info(TAG, "initialize");
                AudienceNetworkAds.buildInitSettings(context).withInitListener(new FacebookInitListener()).initialize();
            } else {
                Logger.error(TAG, "facebook imp error");
            }
        } else {
            Logger.error(TAG, "facebook imp error");
        }
    }

    @Override
    public final void showAd(Activity activity, ShowParameter showParameter, String adNetworkAdUnit, AdTypeEnum adTypeEnum, AdNetworkCallback eventHandler) {
        super.showAd(activity, showParameter, adNetworkAdUnit, adTypeEnum, eventHandler);
        // Only adds a log line after the base showAd has run.
        Logger.log(3, Logger.tag("FacebookImp"), "showAd", null);
    }

    @Override
    public final boolean isReady() {
        String TAG = "FacebookImp";
        // Reports readiness from class presence alone; whether an ad has loaded is not checked.
        if (MediationHelper.isClassPresent("com.facebook.ads.AudienceNetworkAds")) {
            if (MediationHelper.isClassPresent("com.facebook.FacebookSdk")) {
                return true;
            } else {
                Logger.error(TAG, "facebook imp error");
                return false;
            }
        } else {
            Logger.error(TAG, "facebook imp error");
            return false;
        }
    }

    @Override
    public final boolean canShowAd(Activity activity) {
        String TAG = "FacebookImp";
        // On failure, the error also goes to HttpClientHolder.showError for the activity.
        if (MediationHelper.isClassPresent("com.facebook.ads.AudienceNetworkAds")) {
            if (MediationHelper.isClassPresent("com.facebook.FacebookSdk")) {
                return true;
            } else {
                Logger.error(TAG, "facebook imp error");
                HttpClientHolder.showError(activity, "facebook imp error");
                return false;
            }
        } else {
            Logger.error(TAG, "facebook imp error");
            HttpClientHolder.showError(activity, "facebook imp error");
            return false;
        }
    }

    @Override
    public final void requestInterstitial(String adNetworkAdUnitId) {
        // A new handler is registered for each request, with 1 passed to FullscreenAdBase.
        registerAdHandler(adNetworkAdUnitId, new FacebookInterstitial(1));
    }

    @Override
    public final void requestRewardedVideo(String adNetworkAdUnitId) {
        // Rewarded videos pass 2 to FullscreenAdBase, matching the Chartboost adapter.
        registerAdHandler(adNetworkAdUnitId, new FacebookRewardedVideo(2));
    }
}
