/*
 * A Robolectric test of three runtime pieces in turn. It checks how DiagnosticTask routes to
 * diagnostics callbacks, and the view tag that ViewTreeLifecycleOwner uses. It also runs
 * UncaughtPreHandlerDispatcher on an older API level, a step that passes simply by not throwing.
 */
package androidx.profileinstaller;

import static org.junit.Assert.*;

import android.os.Build;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.runtime.R_2;

import app.uncaught.UncaughtPreHandlerDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RuntimePiecesTest {
    @Test
    public void runnablesReachTheirCallbacksAndLifecycleIdMatches() throws Exception {
        // Every step runs synchronously, so entries appear in call order, which the assertion
        // relies on.
        List<String> received = new ArrayList<>();
        ProfileInstaller.DiagnosticsCallback callback = new ProfileInstaller.DiagnosticsCallback() {
            public void onDiagnosticReceived(int code, Object data) { received.add("diagnostic " + code + " " + data); }
            public void onResultReceived(int code, Object data) { received.add("result " + code + " " + data); }
        };
        new DiagnosticTask(1, 0, callback, "a").run();
        new DiagnosticTask(2, 1, callback, "b").run();
        // Runnable::run as the executor runs any posted work inline on the test thread.
        DeviceProfileWriter writer = new DeviceProfileWriter(RuntimeEnvironment.getApplication().getAssets(),
                Runnable::run, callback, "base.apk", "prof", "profm", new File("cur.prof"));
        new DiagnosticTask(3, 2, writer, "c").run();
        // Per this list, task 1 with second argument 0 reports a result, and task 2 with 1 reports
        // a diagnostic. Task 3 goes through the writer and reaches the same callback as a result.
        assertEquals(List.of("result 1 a", "diagnostic 2 b", "result 3 c"), received);

        View view = new View(RuntimeEnvironment.getApplication());
        LifecycleOwner owner = () -> null;
        ViewTreeLifecycleOwner.set(view, owner);
        // Only the owner's identity is compared, so a lambda with a null lifecycle is enough.
        assertSame(owner, view.getTag(R_2.id.view_tree_lifecycle_owner));

        // The JVM's Thread has no pre-handler getter, so on API 27 the dispatcher finds none.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            new UncaughtPreHandlerDispatcher().dispatchToPreHandler(null, new RuntimeException());
        } finally {
            // Resets SDK_INT even when the dispatch throws.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
