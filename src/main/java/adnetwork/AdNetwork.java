/*
 * Base class for ad network adapters. It keeps per-zone controllers and activity holders, both
 * keyed by zone local id, and routes show requests through them. showAd checks canShowAd, calls
 * requestAd when the zone has no controller, and then delegates to showAdFromAdNetwork.
 * showAdFromAdNetwork stores the activity in the zone's holder and passes the built show params to
 * the controller's performShow. Failures go to the show handler's onError and to
 * HttpClientHolder.showError. initAdNetwork sets the adNetworkEnum used in those errors and
 * creates the adapter by reflection from its registered class name.
 */
package adnetwork;

import util.ConsentUtils;

import adnetwork.bridge.AdNetworkController;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import app.consent.AdNetworkRegistry;
import app.consent.GdprConsentManager;

import ir.tapsell.plus.MediationHelper;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.model.show.ShowParameter;

import logging.Logger;

import app.network.HttpClientHolder;

import callback.AdNetworkCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * Base class for AdNetworks.
 *
 * Maps have been created for AdHandlers and ZoneHolder (which is for ActivityHolder).
 **/
public abstract class AdNetwork {

    /*Map for handle {zoneLocalId -> AdHandler>*/
    public final HashMap<String/*zoneLocalId*/, AdNetworkController> adHandlers = new HashMap<>();

    /*Map for handle {zoneLocalId -> activity holder} */
    public final HashMap<String/*zoneLocalId*/, ActivityHolder> zoneHolders = new HashMap<>();

    public AdNetworkEnum adNetworkEnum;

    /**
     * Reads a boolean flag from the app's manifest meta-data and defaults to true. For example, a
     * meta-data entry with the given name set to false returns false, while a missing entry
     * returns true.
     */
    public static boolean isInitializationAllowed(Context context, String metaDataName) {
        boolean isAllowed = true;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // A null bundle means no meta-data at all, and getBoolean's default of true covers a
            // missing key, so both cases allow initialization.
            isAllowed = bundle == null || bundle.getBoolean(metaDataName, true);
            Logger.log(3, Logger.tag("AdNetworkImp"),
                    "Has the user allowed Tapsell to initialize other ad networks? " + isAllowed, null);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log(3, Logger.tag("AdNetworkImp"),
                    "User hasn't specified manifest meta for initializing this adNetwork. Using default config.", null);
            // When the package lookup fails, isAllowed keeps its initial true value.
            e.printStackTrace();
        }
        return isAllowed;
    }

    public abstract void requestRewardedVideo(String adNetworkZoneId);

    public abstract void requestInterstitial(String adNetworkZoneId);

    /**
     * These hooks do nothing by default, so a subclass that does not override them ignores
     * requests for these ad types.
     */
    public void onStandardBannerRequested(String adNetworkZoneId) {
    }

    public void onNativeBannerRequested(String adNetworkZoneId) {
    }

    public void onNativeVideoRequested(String adNetworkZoneId) {
    }

    public void showAd(final Activity activity, final ShowParameter showParameter, String zoneId,
                       final AdTypeEnum adTypeEnum, AdNetworkCallback showHandler) {
        Logger.log(3, Logger.tag("AdNetworkImp"), "showAd() Called.", null);
        // If the network cannot show, no request or show happens; the callback is instead posted
        // to the UI thread as an AdNetworkCallbackTask.
        if (canShowAd(activity)) {
            AdNetworkController adHandler = getAdHandler(showParameter.getZoneLocalId());
            // With no controller registered for the zone, the method first requests the ad.
            // showAdFromAdNetwork still runs right after, so unless requestAd registers a
            // controller synchronously, the not-initialized error is reported.
            if (adHandler == null) {
                AdTypeEnum type = showParameter.getAdType();
                String zoneLocalId = showParameter.getZoneLocalId();
                requestAd(type, zoneLocalId);
            }
            showAdFromAdNetwork(activity, showParameter, zoneId, adTypeEnum, showHandler);
        } else {
            MediationHelper.runOnUiThread(new ir.tapsell.plus.AdNetworkCallbackTask(this, adNetworkEnum, zoneId, showHandler, 3));
        }
    }

    public void showAdFromAdNetwork(Activity activity, ShowParameter showParameter, String zoneId,
                                    AdTypeEnum adTypeEnum, AdNetworkCallback showHandler) {
        Logger.log(3, Logger.tag("AdNetworkImp"), "showAdFromAdNetwork() Called.", null);
        // Without a holder for this zone the ad counts as not ready, even when a controller
        // exists.
        ActivityHolder activityHolder = zoneHolders.get(showParameter.getZoneLocalId());
        if (activityHolder != null) {
            // The holder is shared and overwritten on every show, so the controller sees the
            // activity from the latest call.
            activityHolder.activity = activity;
            AdNetworkController adHandler = getAdHandler(showParameter.getZoneLocalId());
            if (adHandler != null) {
                AdNetworkShowParams adNetworkShowParams = showParameter.createAdNetworkShowParams(activity, activityHolder, zoneId,
                        adTypeEnum, showHandler);
                adHandler.performShow(adNetworkShowParams);
            } else {
                showHandler.onError(new AdNetworkError(
                        adNetworkEnum,
                        zoneId,
                        "This Ad Type Is Not Initialized In This AdNetwork!"
                ));
                HttpClientHolder.showError(activity, "This Ad Type Is Not Initialized In This AdNetwork!");
            }
        } else {
            showHandler.onError(new AdNetworkError(
                    adNetworkEnum,
                    zoneId,
                    "Ad is not ready"
            ));
            HttpClientHolder.showError(activity, "Ad is not ready");
        }
    }

    public abstract boolean canShowAd(Activity activity);

    public abstract boolean isReady();

    /**
     * Returns null for a zone with no registered controller, which is what showAd and
     * showAdFromAdNetwork test for.
     */
    public final AdNetworkController getAdHandler(String zoneLocalId) {
        if (adHandlers != null) {
            return adHandlers.get(zoneLocalId);
        }
        return null;
    }

    /**
     * HashMap.put replaces any controller already registered for the same zone local id.
     */
    public final void registerAdHandler(String zoneLocalId, AdNetworkController adHandler) {
        if (adHandlers != null) {
            adHandlers.put(zoneLocalId, adHandler);
        }
    }

    /**
     * Looks up the adapter class name for the enum in AdNetworkRegistry and builds it through its
     * public no-arg constructor. It checks the adapter with ConsentUtils and then stores it in the
     * registry under the same enum.
     */
    public final void initAdNetwork(AdNetworkEnum adNetworkEnum) {
        this.adNetworkEnum = adNetworkEnum;
        GdprConsentManager.getInstance();
        AdNetworkRegistry.getInstance();
        String adapterFqcn = (String) AdNetworkRegistry.adapterClassNames.get(adNetworkEnum);
        try {
            // Any reflection failure below is only logged, which leaves the registry entry as it
            // was before this call.
            Class<?> adapterClass = Class.forName(adapterFqcn);
            Object adapter = adapterClass.getConstructor().newInstance();
            ConsentUtils.checkAdapter(adapter);
            AdNetworkRegistry.adapterRegistry.put(adNetworkEnum, adapter);
        } catch (NoSuchMethodException e) {
            Log.e("NoSuchMethodException", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("IllegalAccessException", e.getMessage());
            e.printStackTrace();
        } catch (InstantiationException e) {
            Log.e("InstantiationException", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("Invo", e.getMessage());
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            Log.e("ClassNotFoundException", e.getMessage());
            e.printStackTrace();
        }
        GdprConsentManager.getInstance();
        AdNetworkRegistry.getInstance();
        // Checks whatever adapter the registry now holds: the new instance on success, or the
        // earlier entry after a logged failure.
        ConsentUtils.checkAdapter(AdNetworkRegistry.adapterRegistry.get(adNetworkEnum));
    }

    /**
     * Maps each ad type to its request method; a type not listed here triggers nothing.
     */
    public final void requestAd(AdTypeEnum type, String zoneLocalId) {
        switch (type) {
            case REWARDED_VIDEO:
                requestRewardedVideo(zoneLocalId);
                break;
            case INTERSTITIAL:
                requestInterstitial(zoneLocalId);
                break;
            case STANDARD_BANNER:
                onStandardBannerRequested(zoneLocalId);
                break;
            case NATIVE_BANNER:
                onNativeBannerRequested(zoneLocalId);
                break;
            case NATIVE_VIDEO:
                onNativeVideoRequested(zoneLocalId);
                break;
        }
    }

}
