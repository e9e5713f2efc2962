package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import ir.tapsell.plus.MediationHelper;

import logging.Logger;

import adnetwork.AdNetwork;

import app.network.HttpClientHolder;

/**
 * Every entry point first checks that the MobileAds class is on the class path, logging an error and
 * backing out when the check fails.
 */
public final class AdMobProvider extends AdNetwork {

    public static void initialize(Context context) {
        if (!MediationHelper.isClassPresent("com.google.android.gms.ads.MobileAds")) {
            Logger.error("AdMobImp", "admob imp error");
            return;
        }
        // Initialization also needs isInitializationAllowed to approve this key.
        if (AdNetwork.isInitializationAllowed(context, "TAPSELL_ADMOB_AUTO_INITIALIZE")) {
            Logger.info("AdMobImp", "initializing");
            MobileAds.initialize(context, new AdInitListener());
        }
    }

    @Override
    public final boolean isReady() {
        Logger.log(3, Logger.tag("AdMobImp"), "checkClassExistInRequest", null);
        if (!MediationHelper.isClassPresent("com.google.android.gms.ads.MobileAds")) {
            Logger.error("AdMobImp", "admob imp error");
            return false;
        }
        return true;
    }

    @Override
    public final boolean canShowAd(Activity activity) {
        Logger.log(3, Logger.tag("AdMobImp"), "checkClassExistInShowing", null);
        if (!MediationHelper.isClassPresent("com.google.android.gms.ads.MobileAds")) {
            Logger.error("AdMobImp", "admob imp error");
            // Unlike isReady, a failed check when showing is also reported through
            // HttpClientHolder.
            HttpClientHolder.showError(activity, "admob imp error");
            return false;
        }
        return true;
    }

    // Banners have no AdMob handler: none is registered, so the waterfall reports the type as not
    // supported by AD_MOB and moves on to its next entry.
    @Override
    public final void onNativeBannerRequested(String zoneLocalId) {
    }

    @Override
    public final void onStandardBannerRequested(String zoneLocalId) {
    }

    @Override
    public final void requestInterstitial(String zoneLocalId) {
        registerAdHandler(zoneLocalId, new AdMobFullscreenAd(1));
    }

    @Override
    public final void requestRewardedVideo(String zoneLocalId) {
        registerAdHandler(zoneLocalId, new AdMobFullscreenAd(2));
    }
}
