// A stand-in ad SDK's interstitial or rewarded ad (used by the stand-ins of stubs/com/facebook/ads and com/mbridge/msdk).
package adsdk;

import java.util.function.Consumer;

/** Loads for its zone id; a loaded ad plays once. */
public final class StandInAd {
    public final String zoneId;
    private boolean loaded;

    public StandInAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public void load(boolean sdkReady, Runnable filled, Consumer<String> failed) {
        StandInAds.load(sdkReady ? zoneId : null, () -> {
            loaded = true;
            filled.run();
        }, failed);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Runs the play's events in order on the main thread; false when nothing is loaded. */
    public boolean play(Runnable... events) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        StandInAds.post(() -> {
            for (Runnable event : events) {
                event.run();
            }
        });
        return true;
    }
}
