package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;

import ir.tapsell.plus.model.SdkConfigurationModel;

/**
 * The mediation's main-thread and string helpers. Its instances are the listeners of a waterfall
 * fetch: onResponse gets the server's waterfall, onError the reason there is none.
 */
public class MediationHelper {
    public static Handler mainHandler;

    public static void initMainHandler() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /** Posts the task to the main thread. */
    public static void runOnUiThread(Runnable task) {
        // The handler is made on the first post, on the main looper, so a post from any thread
        // reaches the main thread.
        if (mainHandler == null) {
            initMainHandler();
        }
        mainHandler.post(task);
    }

    /** Whether the class is on the class path. */
    public static boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /** Whether the string is null or empty. */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** The server's settings for the mediation; none is fetched in this build. */
    public static SdkConfigurationModel getSdkConfiguration() {
        return null;
    }

    /**
     * Both do nothing here. Listener subclasses override them.
     */
    public void onResponse(Object result) {
    }

    public void onError(String message) {
    }
}
