/*
 * Runs an ad mediation waterfall for each zone. An ordered list of network zones is taken from a
 * cached JSON entry, or fetched by POSTing device and app details to a server. The networks are
 * then tried one at a time, first to request an ad and later to show it. The mode-1 singleton
 * keeps a map from each zone's local id to a ZoneWaterfallState, whose trackers record, per
 * network zone, whether it was requested, filled, shown, won or failed. Mode-0 instances pass most
 * tracker and state updates to that singleton, sometimes under a different method. When the list
 * runs out, the trackers go to ReportManager and an error is posted to the UI thread.
 */
package app.waterfall;

import android.app.Activity;
import android.util.Log;

import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.MediationPreferences;
import ir.tapsell.plus.MediationHelper;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.SdkConfigurationModel;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.WaterfallRequestModel;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.ZoneModelTracker;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import json.JsonSerializer;

import adnetwork.AdNetwork;
import adnetwork.AdNetworkError;
import callback.AdNetworkCallback;
import app.deviceinfo.DeviceInfoProvider;
import logging.Logger;
import app.network.HttpClientHolder;
import adnetwork.bridge.AdNetworkController;
import app.report.ReportManager;
import trace.StackTraceHolder;

public final class WaterfallManager {

    /**
     * Built by getInstance on first use. runWaterfall stores zone states in this instance's map,
     * and mode-0 methods forward to it.
     */
    public static WaterfallManager sInstance;
    /**
     * Both helpers are created lazily by their getters: the cache helper with mode 0 and the
     * tracker helper with mode 1. The cache helper's getKey feeds getWaterfallKey, and the tracker
     * helper's getKey feeds getCurrentZoneModel.
     */
    public static ZoneStateHelper CacheHelper;
    public static ZoneStateHelper TrackerHelper;

    // Mode 1 is the singleton that keeps the zone states; mode 0 forwards most calls to it.
    public final int mode;

    /**
     * Both branches give the instance its own empty map. A mode-0 instance that reads its own
     * zoneStates (getZoneState, findZoneModel, getCurrentZoneModel) therefore does not see the
     * singleton's entries.
     */
    public WaterfallManager(int mode) {
        this.mode = mode;

        switch (mode) {
            case 0:
                zoneStates = new HashMap<>();
                break;
            default:
                zoneStates = new HashMap<>();
                break;
        }
    }

    /**
     * Returns the shared mode-1 instance, building it on the first call.
     */
    public static WaterfallManager getInstance() {
        if (sInstance == null)
            sInstance = new WaterfallManager(1);
        return sInstance;
    }

    public static ZoneStateHelper getCacheHelper() {
        if (CacheHelper == null)
            CacheHelper = new ZoneStateHelper(0);
        return CacheHelper;
    }

    public static ZoneStateHelper getTrackerHelper() {
        if (TrackerHelper == null)
            TrackerHelper = new ZoneStateHelper(1);
        return TrackerHelper;
    }

    /**
     * Picks the next network to request for a zone and starts that request; when none is left, it
     * reports and fails the request. Each call skips networks already marked as requested, so
     * calling it again after a failure moves one step down the waterfall.
     */
    public final void chooseAdNetworkToRequest(Activity activity, AdRequestParameters adRequestParameters) {
        Logger.log(Log.DEBUG, Logger.tag("WaterfallManager"), "chooseAdNetworkToRequest() Called.", null);
        WaterfallManager waterfallManager = WaterfallManager.getInstance();
        ZoneModel zoneModel = null;
        if (waterfallManager.zoneStates.containsKey(adRequestParameters.getZoneLocalId())) {
            ZoneStateHelper helper = WaterfallManager.getTrackerHelper();
            ZoneWaterfallState zoneState = waterfallManager.getZoneState(adRequestParameters.getZoneLocalId());
            helper.getClass();
            String zoneId = null;
            // Trackers were inserted in waterfall order, and LinkedHashMap iterates in that order,
            // so this picks the highest-priority network zone not yet requested. Example: trackers
            // A (tried), B and C give zoneId B.
            if (zoneState != null && zoneState.trackers != null) {
                Iterator iterator = zoneState.trackers.entrySet().iterator();
                while (true) {
                    if (!iterator.hasNext())
                        break;
                    Map.Entry el = (Map.Entry) iterator.next();
                    if (!((ZoneModelTracker) el.getValue()).hasTriedToRequest()) {
                        zoneId = (String) el.getKey();
                        break;
                    }
                }
            }
            // When every tracker has been tried, zoneId stays null. findZoneModel then matches
            // nothing and returns null, which leads to the exhausted branch.
            zoneModel = waterfallManager.findZoneModel(adRequestParameters.getZoneLocalId(), zoneId);
        }
        if (zoneModel != null) {
            // Marks the chosen network before the request goes out. On a mode-0 instance this
            // reaches the singleton's onZoneRequested and sets hasTriedToRequest, which the loop
            // above checks. On a mode-1 instance it sets hasTriedToShow instead.
            onZoneShown(adRequestParameters.getZoneLocalId(), zoneModel.getZoneId());

            com.bumptech.glide.load.data.AdNetworkManager adNetworkManager = ir.tapsell.plus.AdNetworkManagerHolder.getManager();
            activity.getApplication();
            AdRequestCallback requestCallback = new AdRequestCallback(activity, adRequestParameters, this);
            adNetworkManager.getClass();
            Logger.log(Log.DEBUG, Logger.tag("AdNetworkManager"), "request ad", null);
            AdNetwork adNetwork = adNetworkManager.getAdNetwork(zoneModel.getName());
            // With no network object for this enum, a task carrying the callback and zone model is
            // posted to the UI thread instead of a request.
            if (adNetwork == null) {
                MediationHelper.runOnUiThread(new androidx.constraintlayout.motion.widget.TwoArgumentTask(11, requestCallback, zoneModel));
            } else {
                Logger.log(Log.DEBUG, Logger.tag("AdNetworkImp"), "requestAd() Called.", null);
                if (adNetwork.isReady()) {
                    // requestAd is issued only when no handler exists for the local zone id. The
                    // handler is read again below rather than kept from this check, so one present
                    // after requestAd is used.
                    if (adNetwork.getAdHandler(adRequestParameters.getZoneLocalId()) == null) {
                        adNetwork.requestAd(adRequestParameters.getAdType(), adRequestParameters.getZoneLocalId());
                    }
                    GeneralAdRequestParams params = adRequestParameters.createGeneralAdRequestParams(activity,
                            zoneModel.getZoneId(), adRequestParameters.getAdType(), requestCallback,
                            zoneModel.getExtraParams());
                    String requestZoneLocalId = adRequestParameters.getZoneLocalId();
                    String message = "requestAdFromAdNetwork() Called! " + adNetwork.adNetworkEnum;
                    Logger.log(Log.DEBUG, Logger.tag("AdNetworkImp"), message, null);
                    AdNetworkController adProvider = adNetwork.getAdHandler(requestZoneLocalId);
                    // If there is still no handler, a task with the network and the built params
                    // is posted to the UI thread. Otherwise the request runs now, with a callback
                    // bound to the network, local id and params.
                    if (adProvider != null) {
                        adProvider.performRequest(params, new AdNetworkCallback(adNetwork, requestZoneLocalId, params));
                    } else {
                        MediationHelper.runOnUiThread(new androidx.constraintlayout.motion.widget.TwoArgumentTask(10, adNetwork, params));
                    }
                } else {
                    // A network that exists but is not ready takes the same path as a missing one.
                    MediationHelper.runOnUiThread(new androidx.constraintlayout.motion.widget.TwoArgumentTask(11, requestCallback, zoneModel));
                }
            }
        } else {
            // Reached when every waterfall entry has been tried or the zone has no state.
            String zoneLocalId = adRequestParameters.getZoneLocalId();
            WaterfallManager waterfallManager1 = WaterfallManager.getInstance();
            LinkedHashMap trackers = null;
            if (waterfallManager1.zoneStates.containsKey(zoneLocalId)) {
                ZoneStateHelper helper1 = WaterfallManager.getTrackerHelper();
                ZoneWaterfallState state = waterfallManager1.getZoneState(zoneLocalId);
                helper1.getClass();
                if (state != null)
                    trackers = state.trackers;
            }
            // The report and key are taken before the entry is removed below, because
            // getWaterfallKey returns null once the zone is gone from zoneStates.
            ReportManager reportManager = new ReportManager(0);
            String waterfallKey = getWaterfallKey(zoneLocalId);
            reportManager.sendReport(waterfallKey, trackers);
            String errorMessage = "All Ad Networks Returned Error!";
            // The tracker map is serialized into the message only when debug logging is on. A
            // serializer exception or an empty result leaves the plain message.
            if (Logger.debugEnabled) {
                try {
                    String s = new JsonSerializer().toJson(trackers);
                    if (s != null && !s.isEmpty()) {
                        errorMessage = "All Ad Networks Returned Error! - " + s;
                    }
                } catch (Exception ignored) {
                }
            }
            // finishWithError must run before the removal: it sets FINISHED through
            // setRequestState, which does nothing for a zone no longer in the map.
            finishWithError(adRequestParameters, errorMessage);
            waterfallManager1.zoneStates.remove(zoneLocalId);
        }
    }

    /**
     * Chooses the network whose loaded ad should be shown and hands the show to it. If none is
     * usable, it finishes the zone and posts an error.
     */
    public final void runWaterfallForShowAd(Activity activity, ShowParameter showParameter) {
        Logger.log(Log.DEBUG, Logger.tag("WaterfallManager"), "runWaterfallForShowAd() Called.", null);
        WaterfallManager waterfallManager = WaterfallManager.getInstance();
        ZoneModel zoneModel = null;
        if (waterfallManager.zoneStates.containsKey(showParameter.getZoneLocalId())) {
            ZoneStateHelper helper = WaterfallManager.getTrackerHelper();
            ZoneWaterfallState zoneState = waterfallManager.getZoneState(showParameter.getZoneLocalId());
            helper.getClass();
            String zoneId = null;
            if (zoneState != null && zoneState.trackers != null) {
                Iterator iterator = zoneState.trackers.entrySet().iterator();
                while (true) {
                    if (!iterator.hasNext())
                        break;
                    Map.Entry el = (Map.Entry) iterator.next();
                    // An entry qualifies only if it filled and has not yet been shown, again
                    // taking the first in waterfall order. Example: A filled and shown, B unfilled
                    // and C filled gives C.
                    if (((ZoneModelTracker) el.getValue()).hasFilled() &&
                        !((ZoneModelTracker) el.getValue()).hasTriedToShow()) {
                        zoneId = (String) el.getKey();
                        break;
                    }
                }
            }
            zoneModel = waterfallManager.findZoneModel(showParameter.getZoneLocalId(), zoneId);
        }

        WaterfallManager waterfallManager1 = WaterfallManager.getInstance();
        // The parameter gets the server zone id saved in the zone state, or null when the local id
        // is unknown.
        showParameter.setZoneId(
            waterfallManager1.zoneStates.containsKey(showParameter.getZoneLocalId()) ?
                waterfallManager1.getZoneState(showParameter.getZoneLocalId()).zoneId : null);

        if (zoneModel != null) {
            // On a mode-0 instance this reaches the singleton's onZoneShown and sets
            // hasTriedToShow, so a repeat call moves on to the next filled entry. On mode 1 it
            // sets hasWin.
            onZoneWon(showParameter.getZoneLocalId(), zoneModel.getZoneId());
            showParameter.setZoneModel(zoneModel);
            com.bumptech.glide.load.data.AdNetworkManager adNetworkManager = ir.tapsell.plus.AdNetworkManagerHolder.getManager();
            activity.getApplication();
            AdNetworkEnum adNetworkName = showParameter.getZoneModel().getName();
            String adNetworkZoneId = showParameter.getZoneModel().getZoneId();
            AdTypeEnum adType = showParameter.getAdType();
            AdNetworkCallback showCallback = new AdNetworkCallback(this, showParameter, activity, 5);
            adNetworkManager.getClass();
            Logger.log(Log.DEBUG, Logger.tag("AdNetworkManager"), "show ad", null);
            AdNetwork adNetwork = adNetworkManager.getAdNetwork(adNetworkName);
            // For a missing network object, a task carrying the manager, network, zone id and show
            // callback is posted to the UI thread.
            if (adNetwork == null) {
                MediationHelper.runOnUiThread(new ir.tapsell.plus.AdNetworkCallbackTask(adNetworkManager, adNetworkName, adNetworkZoneId, showCallback, 3));
            } else {
                adNetwork.showAd(activity, showParameter, adNetworkZoneId, adType, showCallback);
            }
        } else {
            // With no filled, unshown entry, the zone is marked FINISHED, its trackers are
            // reported and the error is posted to the UI thread. Unlike the request path, the zone
            // state stays in the map.
            setRequestState(showParameter.getZoneLocalId(), RequestStateEnum.FINISHED);
            reportZoneRelease(showParameter.getZoneLocalId());
            MediationHelper.runOnUiThread(new androidx.constraintlayout.motion.widget.TwoArgumentTask(15, showParameter, "All Ad Networks Returned Error!"));
        }
    }

    /**
     * Builds a POST describing the device and app, plus a banner size for standard banners, and
     * enqueues it. The method returns before any response, which is delivered to
     * WaterfallResponseCallback together with the request parameters and listener.
     */
    public final void getWaterfallFromServer(AdRequestParameters adRequestParameters, MediationHelper adResultListener) {
        Logger.log(Log.DEBUG, Logger.tag("WaterfallManager"), "getWaterfallFromServer() Called.", null);
        StackTraceHolder copy = StackTraceHolder.getInstance();
        copy.getClass();
        SdkConfigurationModel sdkConfigurationModel = MediationHelper.getSdkConfiguration();
        String traceId = "";
        // traceId stays the empty string unless a configuration exists, it enables stack traces
        // and a trace has been stored.
        if (sdkConfigurationModel != null && MediationHelper.getSdkConfiguration().isStackTraceEnabled()) {
            String stackTrace = copy.stackTrace;
            if (stackTrace != null)
                traceId = stackTrace;
        }
        String networkName = DeviceInfoProvider.getInstance().networkOperatorName;
        int networkType = DeviceInfoProvider.getInstance().dataNetworkType;
        DeviceInfoProvider deviceInfo = DeviceInfoProvider.getInstance();
        // A missing or empty advertising id is filled from preferences and written back onto the
        // shared provider, so later calls reuse it when it is non-empty.
        if (MediationHelper.isNullOrEmpty(deviceInfo.advertisingId)) {
            deviceInfo.advertisingId = MediationPreferences.getInstance().getString("advertising-client-id");
        }
        String adId = deviceInfo.advertisingId;
        String appSetId = DeviceInfoProvider.getInstance().getAppSetIdInfo().label;
        int scope = DeviceInfoProvider.getInstance().getAppSetIdInfo().code;
        // Scope code 2 becomes "developer", 1 becomes "app", and any other code sends null.
        String appSetIdScope = scope == 2 ? "developer" : (scope == 1 ? "app" : null);

        WaterfallRequestModel waterfallRequestModel = new WaterfallRequestModel(traceId, networkName, networkType, adId, appSetId, appSetIdScope);
        // Standard banners add a width*height size string; for example, BANNER_300x250 becomes
        // "300*250". A type not listed leaves the size null.
        if (adRequestParameters instanceof StandardBannerAdRequestParameters) {
            TapsellPlusBannerType bannerType = ((StandardBannerAdRequestParameters) adRequestParameters).getBannerType();
            String bannerTypeString = null;
            switch (bannerType) {
                case BANNER_320x50:
                    bannerTypeString = "320*50";
                    break;
                case BANNER_300x250:
                    bannerTypeString = "300*250";
                    break;
                case BANNER_728x90:
                    bannerTypeString = "728*90";
                    break;
                case BANNER_468x60:
                    bannerTypeString = "468*60";
                    break;
                case BANNER_250x250:
                    bannerTypeString = "250*250";
                    break;
                case BANNER_320x100:
                    bannerTypeString = "320*100";
                    break;
                case BANNER_160x600:
                    bannerTypeString = "160*600";
                    break;
            }
            waterfallRequestModel.setSize(bannerTypeString);
        }

        DeviceInfoProvider appInfo = DeviceInfoProvider.getInstance();
        // The app id and the user id follow the same pattern: read from preferences when the
        // provider has none, then stored on it.
        if (appInfo.appId == null) {
            appInfo.appId = MediationPreferences.getInstance().getString("PREF_APP_ID");
        }
        String appId = appInfo.appId;
        String zoneId = adRequestParameters.getZoneId();
        WaterfallResponseCallback callBack = new WaterfallResponseCallback(this, adRequestParameters, adResultListener);
        MediaType mediaType = HttpClientHolder.mediaType;
        Logger.log(Log.INFO, Logger.tag("WebServices"), "get water fall", null);
        // The app id and zone id are substituted into the path template after the base address.
        Request.Builder builder = new Request.Builder()
                .url("https://plus.tapsell.ir/"
                + "waterfall/{appId}/{zoneId}".replace("{appId}", appId).replace("{zoneId}", zoneId));
        DeviceInfoProvider userInfo = DeviceInfoProvider.getInstance();
        if (userInfo.userId == null) {
            userInfo.userId = MediationPreferences.getInstance().getString("PREF_USER_ID");
        }
        // The headers carry the user id plus the SDK version name and code.
        Request.Builder headerBuilder = builder.header("user-id", userInfo.userId).header("sdk-version-name", "2.2.5")
                .header("sdk-version-code", String.valueOf(200200599));
        String body = new JsonSerializer().toJson(waterfallRequestModel);
        Request request = headerBuilder.post(RequestBody.create(HttpClientHolder.mediaType, body)).build();
        // OkHttp runs the call on its own thread and reports success or failure to the callback.
        HttpClientHolder.client.newCall(request).enqueue(callBack);
    }

    /**
     * The work depends on mode. Mode 1 builds one tracker per waterfall entry; mode 0 drops a
     * network's handler and held response for the zone.
     */
    public final void createZoneTrackers(String zoneId) {
        switch (mode) {
            case 0:
                // Releases the native banner held for this zone.
                Logger.log(Log.DEBUG, Logger.tag("WaterfallManager"), "destroyNativeBanner() Called.", null);
                // The zone model comes from the singleton, because the states are stored there and
                // not in this mode-0 instance's map.
                ZoneModel currentZoneModel = WaterfallManager.getInstance().getCurrentZoneModel(zoneId);
                if (currentZoneModel != null) {
                    AdNetwork adNetwork = ir.tapsell.plus.AdNetworkManagerHolder.getManager().getAdNetwork(currentZoneModel.getName());
                    // Both entries are keyed by the local zone id and are removed only while the
                    // network still has a handler for it. A zone with no state or no network does
                    // nothing.
                    if (adNetwork != null && adNetwork.getAdHandler(zoneId) != null) {
                        HashMap adResponses = adNetwork.zoneHolders;
                        HashMap adProviders = adNetwork.adHandlers;
                        if (adProviders != null) {
                            adProviders.remove(zoneId);
                        }
                        if (adResponses != null) {
                            adResponses.remove(zoneId);
                        }
                    }
                }
                return;
            default:
                // Needs the zone state to be in zoneStates already, as runWaterfall puts it there
                // first; without it, no trackers are created.
                ZoneStateHelper helper = WaterfallManager.getCacheHelper();
                ZoneWaterfallState zoneState = getZoneState(zoneId);
                helper.getClass();
                List<ZoneModel> waterfall = null;
                if (zoneState != null && zoneState.waterfall != null)
                    waterfall = zoneState.waterfall.getWaterfall();
                if (waterfall != null) {
                    for (ZoneModel zoneModel : waterfall) {
                        String adNetworkZoneId = zoneModel.getZoneId();
                        AdNetworkEnum adNetworkName = zoneModel.getName();
                        if (zoneStates.containsKey(zoneId)) {
                            ZoneStateHelper helper2 = WaterfallManager.getTrackerHelper();
                            ZoneWaterfallState zoneState2 = getZoneState(zoneId);
                            helper2.getClass();
                            if (zoneState2 != null) {
                                // Trackers are keyed by network zone id, in waterfall order. A
                                // repeated id replaces the earlier tracker but keeps its first
                                // position, because LinkedHashMap keeps insertion order on re-put.
                                zoneState2.trackers.put(adNetworkZoneId, new ZoneModelTracker(adNetworkName));
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Records a request failure on the tracker named by the error's network zone id; mode 0 passes
     * the call to the singleton. An unknown zone or network zone id leaves everything unchanged.
     */
    public final void onRequestError(String zoneId, AdNetworkError error) {
        switch (mode) {
            case 0:
                WaterfallManager.getInstance().onRequestError(zoneId, error);
                break;
            default:
                if (zoneStates.containsKey(zoneId)) {
                    ZoneStateHelper helper = WaterfallManager.getTrackerHelper();
                    ZoneWaterfallState zoneState = getZoneState(zoneId);
                    helper.getClass();
                    if (zoneState != null) {
                        ZoneModelTracker owner = ZoneStateHelper.findTracker(zoneState, error.getAdNetworkZoneId());
                        if (owner != null) {
                            owner.setHasErrorInRequest(true);
                            owner.setRequestErrorMessage(error.getErrorMessage());
                            owner.setRequestErrorCode(error.getErrorCode());
                            // Wall-clock time in milliseconds, as for every timestamp set here.
                            owner.setRequestErrorTimestamp(System.currentTimeMillis());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Same as onRequestError, but fills the show-error fields.
     */
    public final void onShowError(String mainZoneId, AdNetworkError error) {
        switch (mode) {
            case 0:
                WaterfallManager.getInstance().onShowError(mainZoneId, error);
                break;
            default:
                if (zoneStates.containsKey(mainZoneId)) {
                    ZoneStateHelper helper = WaterfallManager.getTrackerHelper();
                    ZoneWaterfallState zoneState = getZoneState(mainZoneId);
                    helper.getClass();
                    if (zoneState != null) {
                        ZoneModelTracker owner = ZoneStateHelper.findTracker(zoneState, error.getAdNetworkZoneId());
                        if (owner != null) {
                            owner.setHasErrorInShow(true);
                            owner.setShowErrorMessage(error.getErrorMessage());
                            owner.setShowErrorCode(error.getErrorCode());
                            owner.setShowErrorTimestamp(System.currentTimeMillis());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Marks the network zone as filled, with a timestamp; mode 0 forwards to the singleton's
     * onZoneFilled.
     */
    public final void onZoneFilled(String zoneId, String adNetworkZoneId) {
        switch (mode) {
            case 0:
                WaterfallManager.getInstance().onZoneFilled(zoneId, adNetworkZoneId);
                break;
            default:
                if (zoneStates.containsKey(zoneId)) {
                    ZoneStateHelper helper = WaterfallManager.getTrackerHelper();
                    ZoneWaterfallState state = getZoneState(zoneId);
                    if (state != null) {
                        helper.getClass();
                        ZoneModelTracker tracker = ZoneStateHelper.findTracker(state, adNetworkZoneId);
                        if (tracker != null) {
                            tracker.setHasFilled(true);
                            tracker.setFillTimestamp(System.currentTimeMillis());
                        }
                    } else {
                        helper.getClass();
                    }
                }
                break;
        }
    }

    /**
     * Mode 0 does not forward under this name: it sets IS_READY and records a fill through the
     * singleton. Mode 1 sets hasTriedToRequest, which chooseAdNetworkToRequest uses to skip
     * entries.
     */
    public final void onZoneRequested(String zoneId, String adNetworkZoneId) {
        switch (mode) {
            case 0:
                setRequestState(zoneId, RequestStateEnum.IS_READY);
                onZoneFilled(zoneId, adNetworkZoneId);
                break;
            default:
                if (zoneStates.containsKey(zoneId)) {
                    ZoneStateHelper helper = WaterfallManager.getTrackerHelper();
                    ZoneWaterfallState zoneState = getZoneState(zoneId);
                    if (zoneState != null) {
                        helper.getClass();
                        ZoneModelTracker tracker = ZoneStateHelper.findTracker(zoneState, adNetworkZoneId);
                        if (tracker != null) {
                            tracker.setHasTriedToRequest(true);
                            tracker.setRequestTimestamp(System.currentTimeMillis());
                        }
                    } else {
                        helper.getClass();
                    }
                }
                break;
        }
    }

    /**
     * Mode 0 forwards to the singleton's onZoneRequested, so the tried-to-request flag is set.
     * Mode 1 sets hasTriedToShow, which runWaterfallForShowAd checks.
     */
    public final void onZoneShown(String zoneId, String adNetworkZoneId) {
        switch (mode) {
            case 0:
                WaterfallManager.getInstance().onZoneRequested(zoneId, adNetworkZoneId);
                break;
            default:
                if (zoneStates.containsKey(zoneId)) {
                    ZoneStateHelper helper = WaterfallManager.getTrackerHelper();
                    ZoneWaterfallState zoneState = getZoneState(zoneId);
                    if (zoneState != null) {
                        helper.getClass();
                        ZoneModelTracker owner = ZoneStateHelper.findTracker(zoneState, adNetworkZoneId);
                        if (owner != null) {
                            owner.setHasTriedToShow(true);
                            owner.setShowTimestamp(System.currentTimeMillis());
                        }
                    } else {
                        helper.getClass();
                    }
                }
                break;
        }
    }

    /**
     * Mode 0 forwards to the singleton's onZoneShown; mode 1 sets hasWin and its timestamp.
     */
    public final void onZoneWon(String zoneId, String adNetworkZoneId) {
        switch (mode) {
            case 0:
                WaterfallManager.getInstance().onZoneShown(zoneId, adNetworkZoneId);
                break;
            default:
                if (zoneStates.containsKey(zoneId)) {
                    ZoneStateHelper helper = WaterfallManager.getTrackerHelper();
                    ZoneWaterfallState state = getZoneState(zoneId);
                    if (state != null) {
                        helper.getClass();
                        ZoneModelTracker tracker = ZoneStateHelper.findTracker(state, adNetworkZoneId);
                        if (tracker != null) {
                            tracker.setHasWin(true);
                            tracker.setWinTimestamp(System.currentTimeMillis());
                        }
                    } else {
                        helper.getClass();
                    }
                }
                break;
        }
    }

    /**
     * Returns the report key, taken from the cache helper for this zone's state. An unknown zone
     * gives null, which sendReport then receives.
     */
    public final String getWaterfallKey(String zoneId) {
        switch (mode) {
            case 0:
                return WaterfallManager.getInstance().getWaterfallKey(zoneId);
            default:
                return zoneStates.containsKey(zoneId) ? getCacheHelper().getKey(getZoneState(zoneId)) : null;
        }
    }

    /**
     * Changes only the stored state of a known zone. Unknown zones are ignored, as happens after
     * chooseAdNetworkToRequest removes the entry.
     */
    public final void setRequestState(String zoneId, RequestStateEnum requestStateEnum) {
        switch (mode) {
            case 0:
                WaterfallManager.getInstance().setRequestState(zoneId, requestStateEnum);
                break;
            default:
                if (zoneStates.containsKey(zoneId)) {
                    ZoneStateHelper helper = WaterfallManager.getCacheHelper();
                    ZoneWaterfallState state = getZoneState(zoneId);
                    helper.getClass();
                    if (state != null)
                        state.state = requestStateEnum;
                }
                break;
        }
    }

    /**
     * Entry point for a request: uses a cached waterfall at once when one parses, otherwise waits
     * for the server.
     */
    public final void runWaterfall(Activity activity, AdRequestParameters adRequestParameters) {
        Logger.log(Log.DEBUG, Logger.tag("WaterfallManager"), "runWaterfall() Called.", null);
        String zoneId = adRequestParameters.getZoneId();
        Logger.log(Log.DEBUG, Logger.tag("WaterfallManager"), "getWaterfallFromCache() Called.", null);
        WaterfallModel cachedWaterfall = null;
        try {
            // The cache is keyed by the server zone id, while zone states are keyed by the local
            // id. A missing entry and a parse exception both leave cachedWaterfall null and take
            // the server path.
            String json = MediationPreferences.getInstance().getString(zoneId);
            cachedWaterfall = (WaterfallModel) new JsonSerializer().fromJson(WaterfallModel.class, json);
        } catch (Exception ignored) {
        }
        if (cachedWaterfall != null) {
            // A cached waterfall is used right away while a fresh one is fetched.
            Logger.log(Log.DEBUG, Logger.tag("WaterfallManager"), "fetchWaterfallFromServer() Called.", null);
            // The fetch is only enqueued here, so the state setup and first request below run
            // before its response arrives.
            getWaterfallFromServer(adRequestParameters, new CacheRefreshListener());
            WaterfallManager waterfallManager = WaterfallManager.getInstance();
            String waterfallZoneId = adRequestParameters.getZoneId();
            String zoneLocalId = adRequestParameters.getZoneLocalId();
            waterfallManager.getClass();
            // A new state replaces any earlier one for this local id, starting at SEND_REQUEST
            // with no trackers. It must be in the map before createZoneTrackers, which reads it
            // back.
            ZoneWaterfallState zoneState = new ZoneWaterfallState(waterfallZoneId, cachedWaterfall);
            waterfallManager.zoneStates.put(zoneLocalId, zoneState);
            waterfallManager.createZoneTrackers(zoneLocalId);
            // IN_REQUEST is set before choosing a network, since that call may end by setting
            // FINISHED.
            setRequestState(adRequestParameters.getZoneLocalId(), RequestStateEnum.IN_REQUEST);
            chooseAdNetworkToRequest(activity, adRequestParameters);
        } else {
            // Without a cache, the whole run waits for the server; the listener receives the
            // activity and parameters so it can continue the run.
            getWaterfallFromServer(adRequestParameters, new RunWaterfallListener(activity, adRequestParameters, this));
        }
    }

    /**
     * Sends the zone's trackers and key with report mode 1 and leaves the state in place. A zone
     * with no state sends null for both.
     */
    public final void reportZoneRelease(String zoneLocalId) {
        WaterfallManager waterfallManager = WaterfallManager.getInstance();
        LinkedHashMap trackers = null;
        if (waterfallManager.zoneStates.containsKey(zoneLocalId)) {
            ZoneStateHelper helper = WaterfallManager.getTrackerHelper();
            ZoneWaterfallState state = waterfallManager.getZoneState(zoneLocalId);
            helper.getClass();
            if (state != null)
                trackers = state.trackers;
        }
        ReportManager reportManager = new ReportManager(1);
        String waterfallKey = getWaterfallKey(zoneLocalId);
        reportManager.sendReport(waterfallKey, trackers);
    }

    /**
     * Looks up the waterfall entry whose network zone id equals the tracker helper's key for this
     * zone's state; returns null for an unknown zone.
     */
    public final ZoneModel getCurrentZoneModel(String zoneId) {
        if (zoneStates.containsKey(zoneId)) {
            return findZoneModel(zoneId, getTrackerHelper().getKey(getZoneState(zoneId)));
        }
        return null;
    }

    /**
     * Scans the waterfall linearly for the first entry with this network zone id. A null id
     * matches nothing, because equals(null) is false, which is how an exhausted tracker search
     * yields null.
     */
    public final ZoneModel findZoneModel(String zoneId, String adNetworkZoneId) {
        if (zoneStates.containsKey(zoneId)) {
            ZoneStateHelper helper = WaterfallManager.getCacheHelper();
            ZoneWaterfallState zoneState = getZoneState(zoneId);
            helper.getClass();
            List<ZoneModel> waterfall = null;
            if (zoneState != null && zoneState.waterfall != null)
                waterfall = zoneState.waterfall.getWaterfall();
            if (waterfall != null) {
                for (ZoneModel zoneModel2 : waterfall) {
                    if (zoneModel2.getZoneId().equals(adNetworkZoneId)) {
                        Logger.log(Log.DEBUG, Logger.tag("AdNetwork is "), zoneModel2.getName().name(), null);
                        return zoneModel2;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Raw map lookup that returns null for an unknown local id; callers check containsKey first.
     */
    public final ZoneWaterfallState getZoneState(String zoneId) {
        return (ZoneWaterfallState) zoneStates.get(zoneId);
    }

    /**
     * Marks the zone FINISHED, then posts the message with the parameters to the UI thread.
     */
    public final void finishWithError(AdRequestParameters adRequestParameters, String message) {
        setRequestState(adRequestParameters.getZoneLocalId(), RequestStateEnum.FINISHED);
        MediationHelper.runOnUiThread(new androidx.constraintlayout.motion.widget.TwoArgumentTask(17, adRequestParameters, message));
    }

    /**
     * Maps each local zone id to its ZoneWaterfallState. Each instance has its own map, and the
     * shown code fills the singleton's.
     */
    public final HashMap zoneStates;

}
