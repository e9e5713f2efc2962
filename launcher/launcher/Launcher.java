/*
 * Runs the app's first screens headlessly and logs them. main starts an AdServer from
 * stubs/ad-server.json, points the tapsell.server property at it and has JUnit run only start
 * under Robolectric. start sets up the device in device() and builds SplashActivity. It then
 * advances the main looper in steps, each time taking the activity the current screen started and
 * building it from that intent. show is called once per screen and shares the screens counter,
 * which numbers both the console heading and the PNG name.
 */
package launcher;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrerex.oneinch44.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import store.BillingService;
import stubserver.AdServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its users do: Robolectric, the app's host, launches the launcher activity
 * (SplashActivity) with the stand-in ad server running, lets its timers run, follows the screens the app opens and prints what each
 * shows, saving a PNG of each under target/screens. It clicks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /**
     * The run ends once QUIET_MS passes with no new activity started, or after MAX_MS in all; with
     * a last start at 5 s it stops near 17 s. Each step sleeps STEP_MS of real time and advances
     * the looper by the same amount, so posted timers fire.
     */
    private static final long QUIET_MS = 12000, MAX_MS = 90000, STEP_MS = 100;
    private int screens;

    public static void main(String[] args) throws Exception {
        AdServer server = AdServer.fromFile("stubs/ad-server.json", 0).start();
        // Set before the test runs: HttpClientHolder.serverOverride reads this property on every
        // request and sends the request to this server's scheme, host and port.
        System.setProperty("tapsell.server", server.url());
        Result result = new JUnitCore().run(Request.method(Launcher.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        device();
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(current);
        long start = System.currentTimeMillis(), last = start;
        while (System.currentTimeMillis() - last < QUIET_MS && System.currentTimeMillis() - start < MAX_MS) {
            Thread.sleep(STEP_MS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            // Only the current activity's started intents are read, and each call takes one intent
            // off its queue, so none is handled twice.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                continue;
            }
            last = System.currentTimeMillis();
            // Any started intent resets the quiet timer above, but one with no explicit component
            // or naming another package is only logged, never built.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(current.getPackageName())) {
                System.out.println("== The app opens outside itself: " + next);
                continue;
            }
            // The named class must be on this classpath and extend Activity, otherwise forName or
            // asSubclass throws and the test fails.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
            show(current);
        }
    }

    /** What the device holds: the store's billing service, external storage, media playback. */
    private static void device() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("ir.mservices.market.InAppBillingService.BIND").setPackage("ir.mservices.market");
        ComponentName store = new ComponentName("ir.mservices.market", BillingService.class.getName());
        // Together these make bindService with the store's BIND action reach BillingService: the
        // package manager learns a matching service, and the bind is answered with
        // BillingService's onBind binder.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter(bind.getAction()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store, new BillingService().onBind(bind));
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private void show(Activity activity) throws Exception {
        // Runs pending main-thread work first, so views and texts set by posted tasks appear in
        // the output.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        // The pre-increment numbers screens from 1, and the same number prefixes the file name, as
        // in 1-SplashActivity.png.
        System.out.println("== Screen " + (++screens) + ": " + name);
        printTexts(root);
        int width = 1080, height = 1920;
        // Measured and laid out at an exact 1080x1920 before drawing, since a decor view that was
        // never laid out has no size to draw into.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screens + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getPath());
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
