/*
 * Writes the mediation's log lines under tags prefixed with AdMediation_, filtering by priority
 * before anything reaches Logcat.
 */
package logging;

import android.util.Log;

/**
 * The mediation's log. Debug and info lines are written only while debugEnabled is set.
 */
public final class Logger {
    public static boolean debugEnabled = false;

    public static String tag(String name) {
        return "AdMediation_" + name;
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        // VERBOSE, DEBUG and INFO sit below WARN, so only warnings and errors pass while
        // debugEnabled is off.
        if (priority < Log.WARN && !debugEnabled) {
            return;
        }
        // A null message is written as the text null.
        Log.println(priority, tag, throwable == null ? String.valueOf(message) : message + '\n' + Log.getStackTraceString(throwable));
    }

    public static void info(String name, String message) {
        log(Log.INFO, tag(name), message, null);
    }

    public static void error(String name, String message) {
        log(Log.ERROR, tag(name), message, null);
    }
}
