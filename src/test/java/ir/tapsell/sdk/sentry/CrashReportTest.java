/*
 * Checks the crash handler that SentryManager.install sets. An uncaught exception from SDK code on
 * a background thread is posted to the server's store endpoint as an error event and is not passed
 * on. Other crashes, and SDK crashes on the main thread, reach the handler that was the default
 * before. Each test records that earlier handler's calls in previous and restores the real default
 * afterwards.
 */
package ir.tapsell.sdk.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ir.tapsell.sdk.billing.BillingManager;
import ir.tapsell.sdk.utils.SdkConfigHolder;
import stubserver.AdServer;
import stubserver.ServerTestSupport;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    private final List<Throwable> previous = new ArrayList<>();
    private Thread.UncaughtExceptionHandler saved;
    private AdServer server;

    @Before
    public void install() throws Exception {
        server = ServerTestSupport.start("{}");
        saved = Thread.getDefaultUncaughtExceptionHandler();
        // Set before install, so this recorder is the earlier handler the crash handler falls back
        // to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> previous.add(e));
        SentryManager.install(RuntimeEnvironment.getApplication());
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
        SdkConfigHolder.config = null;
        server.stop();
    }

    private static void crashOnThread(Runnable crash) throws InterruptedException {
        Thread thread = new Thread(crash);
        thread.start();
        // The default handler runs on the dying thread, so join waits until the crash has been
        // handled.
        thread.join();
    }

    /** Bad store answer: parseResponseCode throws an unchecked exception in the SDK's code. */
    private static void sdkCrash() {
        Bundle bad = new Bundle();
        bad.putString("RESPONSE_CODE", "x");
        // The throw then comes from a frame in ir.tapsell.sdk, which is what makes the crash count
        // as the SDK's.
        new BillingManager("MYKET", "bind", "pkg", RuntimeEnvironment.getApplication()).parseResponseCode(bad);
    }

    @Test
    public void anSdkCrashOnABackgroundThreadIsSentAsAnEventAndSwallowed() throws Exception {
        crashOnThread(CrashReportTest::sdkCrash);

        AdServer.Received sent = server.await("/api/63/store/", 10000).get(0);
        assertTrue(sent.header("X-Sentry-Auth").endsWith("sentry_key=SENTRY_KEY"));
        JsonObject event = JsonParser.parseString(sent.body).getAsJsonObject();
        assertEquals("error", event.get("level").getAsString());
        JsonObject contexts = event.getAsJsonObject("contexts");
        assertEquals("Android", contexts.getAsJsonObject("os").get("name").getAsString());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                contexts.getAsJsonObject("app").get("app_identifier").getAsString());
        assertTrue(contexts.getAsJsonObject("device").has("model"));
        assertEquals(490, contexts.getAsJsonObject("tapsell_plus_sdk").get("sdk_version_code").getAsInt());
        JsonObject exception = event.getAsJsonObject("exception").getAsJsonArray("values").get(0).getAsJsonObject();
        assertEquals("java.lang.RuntimeException", exception.get("type").getAsString());
        JsonArray frames = exception.getAsJsonObject("stacktrace").getAsJsonArray("frames");
        JsonObject first = frames.get(0).getAsJsonObject();
        JsonObject last = frames.get(frames.size() - 1).getAsJsonObject();
        // Frames run outermost first: Thread sits at index 0 and is not in_app, and the throwing
        // SDK method comes last.
        assertEquals("java.lang.Thread", first.get("module").getAsString());
        assertFalse(first.get("in_app").getAsBoolean());
        assertEquals("parseResponseCode", last.get("function").getAsString());
        assertTrue(last.get("in_app").getAsBoolean());
        assertTrue(previous.isEmpty());
    }

    @Test
    public void otherCrashesAndSdkCrashesOnTheMainThreadGoToThePreviousHandler() throws Exception {
        Iterator<Object> empty = new ArrayList<>().iterator();
        // next on an empty iterator throws from JDK code only, so the crash goes on to the
        // recorder and nothing is sent.
        crashOnThread(empty::next);
        assertEquals(1, previous.size());
        assertTrue(server.received.isEmpty());

        SentryManager.install(RuntimeEnvironment.getApplication());
        RuntimeException onMain = new RuntimeException("main", new IllegalStateException());
        // One frame in ir.tapsell.sdk makes this crash the SDK's; calling the handler directly
        // with the main looper's thread tests the main-thread case without ending that thread.
        onMain.setStackTrace(new StackTraceElement[]{new StackTraceElement("ir.tapsell.sdk.X", "run", "X.java", 1)});
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), onMain);
        assertEquals(onMain, previous.get(1));
        // Such a crash is passed on and still reported, once.
        assertEquals(1, server.await("/api/", 10000).size());
    }
}
