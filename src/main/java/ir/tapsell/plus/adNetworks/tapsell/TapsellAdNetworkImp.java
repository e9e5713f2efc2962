/*
 * Plugs the Tapsell SDK into the mediation layer as one AdNetwork. The constructor tags the
 * network as TAPSELL. Then, only when the Tapsell SDK class is present, it sets GDPR consent and
 * initializes the SDK with the stored Tapsell id and app-set id. Each request hook registers a new
 * Tapsell adapter for a zone local id. Before a rewarded or interstitial show, the zone's stored
 * TapsellAdResponse is given the show parameter's zone model, and the rewarded adapter later reads
 * its show options from that model.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import adnetwork.AdNetwork;
import appset.AppSetIdProvider;
import callback.AdNetworkCallback;
import app.deviceinfo.DeviceInfoProvider;
import app.network.HttpClientHolder;
import ir.tapsell.plus.MediationHelper;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.show.ShowParameter;
import ir.tapsell.sdk.Tapsell;
import logging.Logger;

public final class TapsellAdNetworkImp extends AdNetwork {
    public TapsellAdNetworkImp(Context context) {
        super();
        // This runs before the SDK check, so the network enum is set even when initialization is
        // skipped.
        initAdNetwork(AdNetworkEnum.TAPSELL);
        if (!MediationHelper.isClassPresent("ir.tapsell.sdk.Tapsell")) {
            Logger.error("TapsellImp", "tapsell imp error");
            return;
        }

        String tapsellPlusKey = DeviceInfoProvider.getInstance().adNetworksInfo.tapsellId;
        Logger.log(3, Logger.tag("TapsellImp"), "initialize", null);
        Tapsell.setGDPRConsent(true);
        Application application = (Application) context.getApplicationContext();
        String appSetId = AppSetIdProvider.getInstance().appSetId;
        // A null app-set id is passed to the SDK as an empty string.
        Tapsell.initializeWithStackTrace(application, tapsellPlusKey, appSetId != null ? appSetId : "");
    }

    @Override
    public final boolean isReady() {
        // Readiness depends only on the SDK class being present, not on any loaded ad.
        if (!MediationHelper.isClassPresent("ir.tapsell.sdk.Tapsell")) {
            Logger.error("TapsellImp", "tapsell imp error");
            return false;
        }
        return true;
    }

    @Override
    public final boolean canShowAd(Activity currentActivity) {
        if (!MediationHelper.isClassPresent("ir.tapsell.sdk.Tapsell")) {
            Logger.error("TapsellImp", "tapsell imp error");
            // Unlike isReady, this path also reports the error against the current activity.
            HttpClientHolder.showError(currentActivity, "tapsell imp error");
            return false;
        }
        return true;
    }

    @Override
    public final void showAdFromAdNetwork(Activity currentActivity, ShowParameter showParameter, String zoneId, AdTypeEnum adTypeEnum, AdNetworkCallback adNetworkCallback) {
        if (adTypeEnum.equals(AdTypeEnum.REWARDED_VIDEO) ||
                adTypeEnum.equals(AdTypeEnum.INTERSTITIAL)) {
            // Looks up the stored response by zone local id. When there is none, no zone model is
            // attached, but the base show still runs.
            TapsellAdResponse tapsellAdResponse = (TapsellAdResponse) zoneHolders.get(showParameter.getZoneLocalId());
            if (tapsellAdResponse != null) {
                tapsellAdResponse.zoneModel = showParameter.zoneModel;
            }
        }
        super.showAdFromAdNetwork(currentActivity, showParameter, zoneId, adTypeEnum, adNetworkCallback);
    }

    @Override
    public final void requestInterstitial(String zoneLocalId) {
        // Interstitials use the same rewarded-video adapter and variant 2 as requestRewardedVideo.
        registerAdHandler(zoneLocalId, new TapsellRewardedVideoAdAdapter(2));
    }

    @Override
    public final void onNativeBannerRequested(String zoneLocalId) {
        registerAdHandler(zoneLocalId, new TapsellNativeAdAdapter());
    }

    @Override
    public final void onNativeVideoRequested(String zoneLocalId) {
        registerAdHandler(zoneLocalId, new TapsellNativeVideoAdAdapter(0));
    }

    @Override
    public final void requestRewardedVideo(String zoneLocalId) {
        registerAdHandler(zoneLocalId, new TapsellRewardedVideoAdAdapter(2));
    }

    @Override
    public final void onStandardBannerRequested(String zoneLocalId) {
        registerAdHandler(zoneLocalId, new TapsellStandardBannerAdAdapter());
    }
}
