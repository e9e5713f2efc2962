/*
 * Connects the MBridge SDK to the mediation layer. isReady and canShowAd check, at request and
 * show time, that the SDK class is on the classpath. Each request hook registers a new Mintegral
 * ad object for the zone, and that object does the actual loading and showing. initSdk builds the
 * SDK configuration from an app id and key, sets consent and then starts the SDK.
 */
package ads.mintegral;

import adnetwork.AdNetwork;

import app.network.HttpClientHolder;

import logging.Logger;

import ir.tapsell.plus.MediationHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.Map;

public final class MintegralImp extends AdNetwork {
    @Override
    public final boolean isReady() {
        String TAG = "MintegralImp";
        Logger.log(Log.DEBUG, Logger.tag(TAG), "checkClassExistInRequest", null);
        // Only the class's presence is checked, not whether initSdk has run.
        if (!MediationHelper.isClassPresent("com.mbridge.msdk.MBridgeSDK")) {
            Logger.error(TAG, "mintegral imp error");
            return false;
        }

        return true;
    }

    @Override
    public final boolean canShowAd(Activity activity) {
        String TAG = "MintegralImp";
        Logger.log(Log.DEBUG, Logger.tag(TAG), "checkClassExistInShowing", null);
        if (!MediationHelper.isClassPresent("com.mbridge.msdk.MBridgeSDK")) {
            Logger.error(TAG, "mintegral imp error");
            // Unlike isReady, a missing SDK is also reported to the user through showError on the
            // given activity.
            HttpClientHolder.showError(activity, "mintegral imp error");
            return false;
        }
        return true;
    }

    @Override
    public final void requestInterstitial(String zoneId) {
        // Each request creates a fresh ad object with type 1; rewarded video below uses 2.
        registerAdHandler(zoneId, new MintegralInterstitial(1));
    }

    @Override
    public final void requestRewardedVideo(String zoneId) {
        registerAdHandler(zoneId, new MintegralRewardedVideo(2));
    }

    @Override
    public final void onStandardBannerRequested(String zoneId) {
        MintegralStandardBanner bannerHandler = new MintegralStandardBanner();
        registerAdHandler(zoneId, bannerHandler);
    }

    public static void initSdk(Context context, String mintegralAppId, String mintegralApiKey) {
        MBridgeSDK mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
        Map<String, String> mConfigurationMap = mBridgeSDK.getMBConfigurationMap(mintegralAppId, mintegralApiKey);

        // Consent status is set before init, and both calls receive the application context rather
        // than the Context passed in.
        mBridgeSDK.setConsentStatus((Application) context.getApplicationContext(), 1);
        mBridgeSDK.init(mConfigurationMap, (Application) context.getApplicationContext(), new MintegralInitListener());
    }
}
