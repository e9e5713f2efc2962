/*
 * Turns the app's calls into mediation work. Initialize stores the ids, registers each ad network
 * once in the shared manager, and starts the chain that runs from the EU location check through
 * consent to the init listener. Each request or show call builds a new WaterfallManager and gives
 * it a parameters object with the zone, the ad type and the app's callback; results reach that
 * callback, not a return value. Initialize also sets the preferences context and fills the network
 * map that the waterfall looks networks up in.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.UUID;

import adnetwork.AdNetwork;
import ads.applovin.AppLovinAdapter;
import ads.mintegral.MintegralImp;
import app.ads.AdMobProvider;
import app.chartboost.ChartboostImp;
import app.consent.GdprConsentManager;
import app.deviceinfo.DeviceInfoProvider;
import app.gdpr.GdprLocationManager;
import app.facebook.FacebookImp;
import app.waterfall.WaterfallManager;
import ir.tapsell.plus.adNetworks.tapsell.TapsellAdNetworkImp;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

/**
 * The mediation's entry point that the app calls. A request runs the zone's waterfall; the
 * response id the app gets back is the request's zone-local id, which its show call passes in.
 */
public final class TapsellPlus {
    private TapsellPlus() {
    }

    /**
     * Stores the app and user ids, and checks the EU location; the listener hears of the success
     * once the consent that follows from it is stored. The ad networks register here in the
     * networks of AdNetworkManagerHolder.getManager(), each under its AdNetworkEnum.
     */
    public static void initialize(Activity activity, String appId, TapsellPlusInitListener listener) {
        // The application context is kept rather than the activity, so the static field does not
        // hold on to the activity.
        MediationPreferences.context = activity.getApplicationContext();
        // The app id is overwritten on every call, but a user id is generated only when none is
        // stored, so it stays the same across launches.
        MediationPreferences.getInstance().putString("PREF_APP_ID", appId);
        if (MediationPreferences.getInstance().getString("PREF_USER_ID") == null) {
            MediationPreferences.getInstance().putString("PREF_USER_ID", UUID.randomUUID().toString());
        }
        DeviceInfoProvider deviceInfo = DeviceInfoProvider.getInstance();
        deviceInfo.appId = appId;
        deviceInfo.adNetworksInfo.tapsellId = appId;
        // Tapsell is added directly with the activity, and unlike the networks below it gets no
        // initAdNetwork call and no SDK setup step.
        if (AdNetworkManagerHolder.getManager().getAdNetwork(AdNetworkEnum.TAPSELL) == null) {
            AdNetworkManagerHolder.getManager().networks.put(AdNetworkEnum.TAPSELL, new TapsellAdNetworkImp(activity));
        }
        // Each lambda reads its keys from deviceInfo when register runs it, and only when the
        // network is not yet present, so calling initialize again repeats no SDK setup.
        register(AdNetworkEnum.APPLOVIN, new AppLovinAdapter(), () -> AppLovinAdapter.initializeSdk(activity, deviceInfo.adNetworksInfo.appLovinKey));
        register(AdNetworkEnum.MINTEGRAL, new MintegralImp(), () -> MintegralImp.initSdk(activity, deviceInfo.adNetworksInfo.mintegralAppId, deviceInfo.adNetworksInfo.mintegralApiKey));
        register(AdNetworkEnum.FACEBOOK, new FacebookImp(), () -> FacebookImp.initialize(activity));
        register(AdNetworkEnum.CHARTBOOST, new ChartboostImp(), () -> ChartboostImp.initialize(activity, deviceInfo.adNetworksInfo.chartboostAppId, deviceInfo.adNetworksInfo.chartboostAppSignature));
        register(AdNetworkEnum.AD_MOB, new AdMobProvider(), () -> AdMobProvider.initialize(activity));
        // The shared consent manager gets a new listener on each call, so the latest init listener
        // is the one it holds.
        GdprConsentManager consentManager = GdprConsentManager.getInstance();
        consentManager.consentListener = new ConsentListener(listener);
        // The location result goes to the consent manager; this is how the location check leads to
        // consent handling and on to the listener.
        GdprLocationManager locationManager = new GdprLocationManager();
        locationManager.listener = consentManager;
        locationManager.requestLocation(activity);
    }

    /** Sets a network up once: it takes its name, its SDK is initialized, and the waterfall finds it. */
    private static void register(AdNetworkEnum name, AdNetwork network, Runnable initSdk) {
        // The check is by name, so the first instance registered under a name stays. The map entry
        // is added last, so an SDK init that throws leaves the network unregistered.
        if (AdNetworkManagerHolder.getManager().getAdNetwork(name) == null) {
            network.initAdNetwork(name);
            initSdk.run();
            AdNetworkManagerHolder.getManager().networks.put(name, network);
        }
    }

    public static void requestRewardedVideoAd(Activity activity, String zoneId, AdRequestCallback callback) {
        // Each request gets its own WaterfallManager, built with 0.
        new WaterfallManager(0).runWaterfall(activity, new AdRequestParameters(zoneId, AdTypeEnum.REWARDED_VIDEO, callback));
    }

    public static void showRewardedVideoAd(Activity activity, String responseId, AdShowListener listener) {
        // The response id the request gave back becomes the show's zone-local id; a rewarded show
        // passes no container.
        new WaterfallManager(0).runWaterfallForShowAd(activity, new ShowParameter(responseId, AdTypeEnum.REWARDED_VIDEO, listener, null));
    }

    public static void requestStandardBannerAd(Activity activity, String zoneId, TapsellPlusBannerType bannerType, AdRequestCallback callback) {
        new WaterfallManager(0).runWaterfall(activity, new StandardBannerAdRequestParameters(zoneId, bannerType, callback));
    }

    public static void showStandardBannerAd(Activity activity, String responseId, ViewGroup adContainer, AdShowListener listener) {
        // The banner needs a container, which the show parameters carry to the network that shows
        // it.
        new WaterfallManager(0).runWaterfallForShowAd(activity, new ShowParameter(responseId, AdTypeEnum.STANDARD_BANNER, listener, adContainer));
    }

    public static void setGDPRConsent(Context context, boolean consent) {
        // The context is set here as well, so consent can be stored even before initialize has
        // run.
        MediationPreferences.context = context.getApplicationContext();
        GdprConsentManager.storeConsent(context, consent);
    }
}
