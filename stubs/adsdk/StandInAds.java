// Shared state of the stand-in ad SDKs in stubs/ (AppLovin, Mintegral, Audience Network, Chartboost, Mobile Ads).
package adsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * The stand-ins have an ad for every zone (placement) id but those in failing, which a test marks.
 * Their callbacks come on the main thread after the call that asked, as an SDK's do.
 */
public final class StandInAds {
    public static final Set<String> failing = ConcurrentHashMap.newKeySet();

    private StandInAds() {
    }

    /** Answers a load for the zone: filled, or failed ("no fill"; a null zone: SDK not set up). */
    public static void load(String zoneId, Runnable filled, Consumer<String> failed) {
        post(() -> {
            if (zoneId != null && !failing.contains(zoneId)) {
                filled.run();
            } else {
                failed.accept(zoneId == null ? "SDK not initialized" : "no fill");
            }
        });
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
