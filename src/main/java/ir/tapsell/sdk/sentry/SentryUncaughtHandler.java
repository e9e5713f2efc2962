/*
 * Set as a thread's uncaught-exception handler, it reports the crashes that SentryManager
 * attributes to the SDK and then decides whether the app dies. Crashes not caused by the SDK, and
 * any crash on the main thread, go on to the previous default handler when there is one; SDK
 * crashes on other threads are dropped after they are reported.
 */
package ir.tapsell.sdk.sentry;

import android.content.Context;

import ir.tapsell.sdk.log.TapsellLogger;
import ir.tapsell.sdk.network.requests.SentryEventSender;

class SentryUncaughtHandler implements Thread.UncaughtExceptionHandler {

    final SentryManager sentry;
    final Context context;
    /**
     * Holds the handler that was installed before this one; it may be null.
     */
    final Thread.UncaughtExceptionHandler defaultHandler;

    public SentryUncaughtHandler(
            SentryManager sentry,
            Context context,
            Thread.UncaughtExceptionHandler defaultHandler) {
        this.sentry = sentry;
        this.context = context;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // Computed once, so the report and the later keep-alive decision agree.
        boolean causedByTapsell = sentry.isCausedByTapsell(e);
        TapsellLogger.logInfo(false, "SentryManager",
                "Uncaught exception on thread " + thread.getName() + " - Caused by Tapsell? "
                        + (causedByTapsell ? "Yes" : "No"));
        try {
            if (causedByTapsell) {
                String storeUrl = this.sentry.getStoreUrl();
                String sentryAuth = sentry.getAuthHeader(storeUrl);
                // Both the store URL and its auth header are needed; if either is missing, the
                // built-in endpoint and header are used instead.
                if (storeUrl == null || sentryAuth == null) {
                    // fall back to the built-in endpoint
                    SentryEventSender.send(sentry.eventFactory.buildExceptionEvent(context, e, EventLevel.ERROR),
                            "https://SENTRY_KEY@reports.example/api/63/store/",
                            "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=SENTRY_KEY");
                } else {
                    SentryEventSender.send(this.sentry.eventFactory.buildExceptionEvent(context, e, EventLevel.ERROR), storeUrl, sentryAuth);
                }
            }
        } catch (Throwable th) {
            TapsellLogger.logDebug(th.getMessage(), th);
        }
        if (causedByTapsell && !SentryManager.isMainThread(sentry, thread)) {
            TapsellLogger.logInfo(false, "SentryManager",
                    "Tapsell related crash on background thread. Application will continue");
            return;
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            // Restores the previous handler as the default before delegating, so later uncaught
            // exceptions skip this handler.
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
            this.defaultHandler.uncaughtException(thread, e);
        }
    }
}
