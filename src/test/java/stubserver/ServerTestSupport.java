package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Starts the ad-server stand-in for a test and runs the main looper until a condition holds. */
public final class ServerTestSupport {
    private ServerTestSupport() {
    }

    public static AdServer start(String settingsJson) throws Exception {
        AdServer server = new AdServer(settingsJson, 0).start();
        System.setProperty("tapsell.server", server.url());
        return server;
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
