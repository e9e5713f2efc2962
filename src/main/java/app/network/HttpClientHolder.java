package app.network;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import ir.tapsell.plus.MediationHelper;
import logging.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The mediation's HTTP client and its shared pieces, and its on-screen error message. With the
 * system property tapsell.server set (a base URL such as http://127.0.0.1:8080), every request
 * goes to that server with its own path; unset, the addresses in the code are used.
 */
public final class HttpClientHolder {
    public static final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

    public static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
        Request request = chain.request();
        HttpUrl server = serverOverride();
        if (server != null) {
            HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }).build();

    /** For calls whose answer nobody reads, such as the event reports. */
    public static final Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            // A failure is only logged. No caller hears of it.
            Logger.log(Log.WARN, Logger.tag("WebServices"), call.request().url() + " failed", e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            Logger.log(Log.DEBUG, Logger.tag("WebServices"), call.request().url() + " " + response.code(), null);
            // The body is never read. Closing the response releases its connection.
            response.close();
        }
    };

    /**
     * Read on every request, so a property set after the client was built still applies. An empty
     * value, or one HttpUrl.parse rejects (it returns null), leaves the code's addresses in use.
     */
    public static HttpUrl serverOverride() {
        String server = System.getProperty("tapsell.server");
        return server == null || server.isEmpty() ? null : HttpUrl.parse(server);
    }

    public static void showError(Activity activity, String message) {
        Logger.log(Log.WARN, Logger.tag("AdNetwork"), message, null);
        // The toast is posted to the UI thread, so showError may be called from OkHttp's threads.
        MediationHelper.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }
}
