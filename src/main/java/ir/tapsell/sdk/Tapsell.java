package ir.tapsell.sdk;

import android.app.Activity;
import android.app.Application;

import addisplay.AdDisplay;
import ir.tapsell.sdk.billing.TapsellIabManager;
import ir.tapsell.sdk.info.InfoCollector;
import ir.tapsell.sdk.models.AdTypeEnum;
import ir.tapsell.sdk.repository.AdRequest;
import ir.tapsell.sdk.repository.RepositoryStore;
import ir.tapsell.sdk.sentry.SentryManager;

/**
 * The SDK's entry: initialization keeps the app key and settings; a request goes through the
 * zone's repository; a show plays a loaded ad of the zone.
 */
public final class Tapsell {
    /**
     * Static for the whole process: null until initializeWithStackTrace runs, and each later call
     * replaces it.
     */
    private static String appKey;
    /**
     * False until setGDPRConsent is called.
     */
    private static boolean gdprConsent;

    private Tapsell() {
    }

    public static void setGDPRConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void initializeWithStackTrace(Application application, String key, String appSetId) {
        // The key is set first, so getAppKey already returns it while the steps below run.
        appKey = key;
        // Settings are initialized before the collectors below send anything.
        SdkSettings.getInstance().init(application);
        // The SDK's other parts: purchase inventory report, crash report, device info.
        new TapsellIabManager(application);
        SentryManager.install(application);
        new InfoCollector(application).collectAndSend();
    }

    /** The key the ad server knows the app by; null before initialization. */
    public static String getAppKey() {
        return appKey;
    }

    public static boolean hasGdprConsent() {
        return gdprConsent;
    }

    public static void requestAd(Activity activity, String zoneId, TapsellAdRequestOptions options, TapsellAdRequestListener listener) {
        // options must not be null, since its cache type and platform are read here.
        AdRequest request = new AdRequest.AdRequestBuilder().setZoneId(zoneId).setAdType(AdTypeEnum.DIRECT_AD).setListener(listener)
                .setCacheType(options.getCacheType()).setPlatform(options.getSdkPlatform()).build();
        // 1 is the value TapsellNativeManager fills from its count parameter.
        RepositoryStore.getInstance(activity).requestAd(request, 1);
    }

    public static void showAd(Activity activity, String zoneId, String adId, TapsellShowOptions options, TapsellAdShowListener listener) {
        TapsellAd ad = RepositoryStore.getInstance(activity).getAd(zoneId, adId, 1);
        // With no ad for this zone and id, only onError is heard and nothing is shown.
        if (ad == null) {
            listener.onError("No ad " + adId + " in zone " + zoneId);
            return;
        }
        AdDisplay.showFullscreen(activity, ad, options, listener);
    }
}
