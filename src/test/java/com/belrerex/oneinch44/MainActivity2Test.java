/*
 * Tests MainActivity2, the screen that downloads a file, plays music while downloading, and opens
 * other screens and pages. The download test serves 300 KB from a local HttpServer that stalls
 * halfway until released. This lets it pause the download, check the progress shown, and resume
 * with a Range request. The other tests cover pausing after the activity went through stop and
 * restart, where each launch button leads, and the size text from convertbyte.
 */
package com.belrerex.oneinch44;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    @Before
    public void music() {
        // Every media source reports a 60-second duration, so the activity's MediaPlayer can play.
        // The download test expects it to be playing after the first click.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view and returns the next started intent, or null when the click started nothing.
     */
    private static Intent click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void downloadStartsPausesResumesWithRangeAndCompletes() throws Exception {
        byte[] data = new byte[300 * 1024];
        // A fixed seed gives the same bytes on every run, and half is 153600.
        new Random(1).nextBytes(data);
        int half = data.length / 2;
        CountDownLatch paused = new CountDownLatch(1);
        List<String> ranges = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        // A request without Range gets 200 and only the first half, then waits for the pause
        // latch. A ranged request gets 206 and the bytes from its offset. The declared length is
        // everything left from the offset.
        server.createContext("/f.7z", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            // Non-digits are stripped, so bytes=153600- becomes 153600.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            exchange.sendResponseHeaders(range == null ? 200 : 206, data.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data, from, range == null ? half : data.length - from);
                out.flush();
                paused.await(10, TimeUnit.SECONDS);
                out.write(data, half, data.length - half);
            } catch (Exception closedByPause) {
            }
        });
        server.start();
        try {
            MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
            // url and filename are set directly on the activity before the button is pressed.
            activity.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/f.7z";
            activity.filename = "f.7z";
            File file = new File(MainActivity2.dir, "f.7z");
            // The file is removed so the download starts from an empty file.
            file.delete();
            View button = activity.findViewById(AppResources.id.button1);

            button.performClick();
            assertTrue(activity.mediaPlayer.isPlaying());
            v.DownloadRequest request = u.DownloadRequestQueue.getInstance().currentRequestMap.values().stream().filter(r -> r.url.equals(activity.url)).findFirst().get();
            // Waits up to 500 × 10 ms, five seconds, for the first half to reach the disk.
            for (int i = 0; i < 500 && file.length() < half; i++) {
                Thread.sleep(10);
            }
            // The second click pauses. Only then is the server released, so the first response
            // cannot finish before the pause.
            button.performClick();
            paused.countDown();
            // The request's future finishing marks the end of the paused transfer.
            request.future.get(10, TimeUnit.SECONDS);
            idle();
            assertEquals(half, file.length());
            assertEquals(50, ((ProgressBar) activity.findViewById(AppResources.id.progress_bar)).getProgress());
            // 153600 of 307200 bytes is 50%, shown as 150 KB of 300 KB at 1024 bytes to a KB.
            assertEquals("50% /150 KB of 300 KB", ((TextView) activity.findViewById(AppResources.id.total)).getText().toString());
            assertEquals(View.VISIBLE, button.getVisibility());

            // The third click resumes. The server sees Range bytes=153600-, so only the missing
            // half is sent.
            button.performClick();
            request.future.get(10, TimeUnit.SECONDS);
            idle();
            // A missing header is recorded as the string null by String.valueOf.
            assertEquals(List.of("null", "bytes=" + half + "-"), ranges);
            assertArrayEquals(data, Files.readAllBytes(file.toPath()));
            // A finished download sets Downloaded to 1, hides button1 and shows button8.
            assertEquals(1, MainActivity2.preferences.getInt("Downloaded", 0));
            assertEquals(View.GONE, button.getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(AppResources.id.button8).getVisibility());

            // A new instance reads the saved state and starts with the finished layout.
            MainActivity2 again = Robolectric.buildActivity(MainActivity2.class).setup().get();
            assertEquals(View.VISIBLE, again.findViewById(AppResources.id.button8).getVisibility());
            assertEquals(View.GONE, again.findViewById(AppResources.id.button1).getVisibility());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void pausingAfterTheScreenCameBackFromStopDoesNotCrash() {
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 activity = controller.get();
        activity.url = "http://127.0.0.1:9/f.7z";
        activity.findViewById(AppResources.id.button1).performClick();
        // The activity goes through pause, stop, restart, start and resume after the download was
        // started. The next click pauses it on the restarted screen.
        controller.pause().stop().restart().start().resume();
        activity.findViewById(AppResources.id.button1).performClick();
        // The label left after that pause is asserted, which shows the click was handled without a
        // crash.
        assertEquals("ادامه", ((TextView) activity.findViewById(AppResources.id.text_view_button)).getText().toString());
    }

    @Test
    public void launchButtonsOpenTheirScreensPagesAndThePrerequisiteApp() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // While the prerequisite app is not installed, start launches nothing and shows a toast.
        assertEquals(null, click(activity, AppResources.id.start));
        assertEquals("ابتدا برنامه پیش نیاز را نصب کنید.", ShadowToast.getTextOfLatestToast());
        // button8 opens a download page instead and shows another toast.
        assertEquals("https://files.example/download/Resident-Evil-2-Remake.apk", click(activity, AppResources.id.button8).getDataString());
        assertEquals("ابتدا پیش نیاز را نصب کنید.", ShadowToast.getTextOfLatestToast());
        assertEquals("https://myket.ir/app/com.marc.files", click(activity, AppResources.id.button2).getDataString());
        assertEquals("https://myket.ir/app/com.sociosoft.unzip", click(activity, AppResources.id.button3).getDataString());
        assertEquals("https://files.example/download/Resident.Evil.2.Remake.7z", click(activity, AppResources.id.link).getDataString());
        assertEquals("https://store.example/developer/dev-00000", click(activity, AppResources.id.button6).getDataString());
        // button4 opens MainActivity4, which is also set up to check that it starts.
        assertEquals(MainActivity4.class.getName(), click(activity, AppResources.id.button4).getComponent().getClassName());
        Robolectric.buildActivity(MainActivity4.class).setup();

        Intent film = click(activity, AppResources.id.button5);
        // The film intent starts MainActivity3, whose VideoView plays the raw filmamozeshnasb
        // resource.
        VideoView video = Robolectric.buildActivity(MainActivity3.class, film).setup().get().findViewById(AppResources.id.film);
        assertEquals("android.resource://com.belrerex.oneinch44/" + AppResources.raw.filmamozeshnasb, shadowOf(video).getVideoURIString());
        Intent about = click(activity, AppResources.id.button10);
        // The about screen, MainActivity6, has its own button11 that opens the same developer
        // page.
        MainActivity6 activity6 = Robolectric.buildActivity(MainActivity6.class, about).setup().get();
        assertEquals("https://store.example/developer/dev-00000", click(activity6, AppResources.id.button11).getDataString());

        ComponentName game = new ComponentName("com.exampledev.BelreRex", "com.exampledev.BelreRex.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher activity for the game package makes both start and button8 launch
        // the game directly.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, launcher);
        assertEquals(game, click(activity, AppResources.id.start).getComponent());
        assertEquals(game, click(activity, AppResources.id.button8).getComponent());
    }

    @Test
    public void convertbyteUsesBinaryUnitsAndZero() {
        // convertbyte needs no lifecycle, so a plain instance is enough.
        MainActivity2 activity = new MainActivity2();
        // Zero and negative sizes both read 0.
        assertEquals("0", activity.convertbyte(0));
        assertEquals("0", activity.convertbyte(-5));
        // Below 1024 the size is shown in bytes with digit grouping. 1536 / 1024 = 1.5 KB, and 2
        // << 40 = 2 × 1024^4 bytes reads 2 TB.
        assertEquals("1,023 B", activity.convertbyte(1023));
        assertEquals("1.5 KB", activity.convertbyte(1536));
        assertEquals("1 MB", activity.convertbyte(1L << 20));
        assertEquals("1 GB", activity.convertbyte(1L << 30));
        assertEquals("2 TB", activity.convertbyte(2L << 40));
    }
}
