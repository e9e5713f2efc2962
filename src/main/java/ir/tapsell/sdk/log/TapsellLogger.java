/*
 * Every logging method funnels into write, which drops the line unless its always flag is true or
 * the static debugMode is on. Overloads without the flag pass false, and subclasses reach write
 * through its protected access.
 */
package ir.tapsell.sdk.log;

import android.util.Log;

/**
 * The SDK's log. A line is written while debugMode is set, or when its call passes true.
 */
public class TapsellLogger {
    public static boolean debugMode = false;

    protected TapsellLogger() {
    }

    protected static void write(boolean always, int priority, String tag, String message) {
        if (always || debugMode) {
            // The tag gets a "Tapsell_" prefix, so tag "Ads" logs as "Tapsell_Ads". String.valueOf
            // turns a null message into the text "null".
            Log.println(priority, "Tapsell_" + tag, String.valueOf(message));
        }
    }

    public static void logDebug(boolean always, String tag, String message) {
        write(always, Log.DEBUG, tag, message);
    }

    public static void logDebug(String tag, String message) {
        write(false, Log.DEBUG, tag, message);
    }

    public static void logDebug(String message, Throwable throwable) {
        write(false, Log.DEBUG, "Tapsell", message + '\n' + Log.getStackTraceString(throwable));
    }

    public static void logInfo(boolean always, String tag, String message) {
        write(always, Log.INFO, tag, message);
    }

    public static void logInfo(String tag, String message) {
        write(false, Log.INFO, tag, message);
    }
}
