/*
 * Starts the test ad server and publishes its url in the tapsell.server system property, and
 * reinitializes the mediation. It also pumps Robolectric's main looper until a condition holds;
 * after about ten seconds an AssertionError ends the test.
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.AdNetworkManagerHolder;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;

import java.util.function.BooleanSupplier;

/** Starts the ad-server stand-in for a test, initializes the mediation and runs the main looper until a condition holds. */
public final class ServerTestSupport {
    private ServerTestSupport() {
    }

    public static AdServer start(String settingsJson) throws Exception {
        AdServer server = new AdServer(settingsJson, 0).start();
        System.setProperty("tapsell.server", server.url());
        return server;
    }

    /** Initializes the mediation afresh (no network registered before) and waits for its success. */
    public static void initialize(Activity activity) throws InterruptedException {
        // Clearing the registered networks first keeps networks from an earlier test out of this
        // initialization.
        AdNetworkManagerHolder.getManager().networks.clear();
        boolean[] ready = {false};
        TapsellPlus.initialize(activity, "app1", new TapsellPlusInitListener() {
            @Override public void onInitializeSuccess(AdNetworks adNetworks) { ready[0] = true; }
            @Override public void onInitializeFailed(AdNetworks adNetworks, AdNetworkError error) { }
        });
        idleUntil(() -> ready[0]);
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs tasks posted to the main looper, where callbacks arrive; the sleep lets other
            // threads post more before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
