package ir.tapsell.sdk.network.requests;

import java.io.IOException;

import app.network.HttpClientHolder;
import ir.tapsell.sdk.log.TapsellLogger;
import ir.tapsell.sdk.sentry.model.SentryEventPayload;
import json.JsonSerializer;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a Sentry event to a store endpoint. It runs on a thread of its own (the crashing thread may
 * be the main one) and waits for it, since the process may end when the crash handling returns.
 */
public final class SentryEventSender {
    private SentryEventSender() {
    }

    /**
     * The JSON is built on the calling thread, before the sender starts.
     */
    public static void send(SentryEventPayload event, String url, String authHeader) throws InterruptedException {
        Request request = new Request.Builder().url(url).header("X-Sentry-Auth", authHeader)
                .post(RequestBody.create(new JsonSerializer().toJson(event), HttpClientHolder.mediaType)).build();
        Thread sender = new Thread(() -> {
            // The response is closed by try-with-resources, which frees the connection; a failed
            // send is only logged.
            try (Response response = HttpClientHolder.client.newCall(request).execute()) {
                TapsellLogger.logDebug("SentryManager", "Event sent: " + response.code());
            } catch (IOException e) {
                TapsellLogger.logDebug("Sending the event failed", e);
            }
        }, "SentryEventSender");
        sender.start();
        // Waits at most 10 seconds. After that send returns while the thread may still be sending.
        // An interrupt during the wait throws InterruptedException.
        sender.join(10000);
    }
}
