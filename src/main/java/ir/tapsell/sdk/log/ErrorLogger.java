package ir.tapsell.sdk.log;

import android.util.Log;

/**
 * The SDK's log with the untagged and error forms; the tagged forms are TapsellLogger's.
 */
public final class ErrorLogger extends TapsellLogger {
    private ErrorLogger() {
    }

    /**
     * The untagged forms use tag "Tapsell", which write turns into "Tapsell_Tapsell".
     */
    public static void logDebug(boolean always, String message) {
        write(always, Log.DEBUG, "Tapsell", message);
    }

    public static void logTagged(boolean always, String tag, String message) {
        write(always, Log.INFO, tag, message);
    }

    /**
     * Only this form logs at ERROR; logTagged uses INFO.
     */
    public static void log(boolean always, String message) {
        write(always, Log.ERROR, "Tapsell", message);
    }
}
