/*
 * Writes an exception's full stack trace at error priority under the given tag, whatever debugMode
 * is.
 */
package ir.tapsell.sdk.logger;

import android.util.Log;

import ir.tapsell.sdk.log.TapsellLogger;

/**
 * The SDK's exception log.
 */
public final class ErrorLogger extends TapsellLogger {
    private ErrorLogger() {
    }

    public static void logException(String tag, Exception exception) {
        write(true, Log.ERROR, tag, Log.getStackTraceString(exception));
    }
}
