package ir.tapsell.sdk.sentry;

import android.content.Context;
import android.os.Looper;

import ir.tapsell.sdk.utils.SdkConfigHolder;
import okhttp3.HttpUrl;

/**
 * The SDK's crash report: install() puts SentryUncaughtHandler before the app's uncaught-exception
 * handler; crashes whose stack passes through the SDK's code become Sentry events.
 */
public final class SentryManager {
    final SentryEventFactory eventFactory = new SentryEventFactory();

    /**
     * Call once. A second install would wrap the first handler and put SentryUncaughtHandler in
     * the chain twice.
     */
    public static void install(Context context) {
        Thread.setDefaultUncaughtExceptionHandler(new SentryUncaughtHandler(new SentryManager(),
                context.getApplicationContext(), Thread.getDefaultUncaughtExceptionHandler()));
    }

    /**
     * The trailing dot keeps packages that merely begin with the same letters from matching.
     */
    static boolean isSdkFrame(StackTraceElement frame) {
        return frame.getClassName().startsWith("ir.tapsell.sdk.");
    }

    /**
     * Walks the whole cause chain, so an app exception wrapping an SDK one still counts.
     */
    boolean isCausedByTapsell(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (isSdkFrame(frame)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The store endpoint of the DSN in the SDK's settings, or null when they name none. */
    String getStoreUrl() {
        SdkConfigHolder.Config config = SdkConfigHolder.getConfig();
        HttpUrl dsn = config == null || config.sentryDsn == null ? null : HttpUrl.parse(config.sentryDsn);
        // A DSN with a bare '/' path has one empty segment, so it has no project and yields null.
        if (dsn == null || dsn.pathSegments().get(0).isEmpty()) {
            return null;
        }
        // The key stays as the URL's user. A DSN whose path is /42 gives the path /api/42/store/.
        return dsn.newBuilder().encodedPath("/api/" + dsn.pathSegments().get(0) + "/store/").build().toString();
    }

    /** The auth header for a store URL carrying its key as user (https://KEY@HOST/...), or null. */
    String getAuthHeader(String storeUrl) {
        HttpUrl url = storeUrl == null ? null : HttpUrl.parse(storeUrl);
        if (url == null || url.username().isEmpty()) {
            return null;
        }
        // With the user abc the header ends in sentry_key=abc; the protocol version and client
        // name stay fixed.
        return "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=" + url.username();
    }

    static boolean isMainThread(SentryManager sentry, Thread thread) {
        // True only for the thread of the main looper; the manager argument is not read.
        return thread == Looper.getMainLooper().getThread();
    }
}
