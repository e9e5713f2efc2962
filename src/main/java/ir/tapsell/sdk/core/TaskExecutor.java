package ir.tapsell.sdk.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the SDK's tasks one after another on the main thread, where its listeners are called and
 * its server answers arrive.
 */
public final class TaskExecutor {
    private static Handler handler;

    private TaskExecutor() {
    }

    public static synchronized void execute(Runnable task) {
        // Created lazily; synchronized stops concurrent first calls from making two handlers.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(task);
    }
}
