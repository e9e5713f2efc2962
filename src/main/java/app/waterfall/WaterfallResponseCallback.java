/*
 * OkHttp callback of a waterfall fetch; it runs on OkHttp's thread and posts every outcome to the
 * main thread for its listener.
 */
package app.waterfall;

import java.io.IOException;

import ir.tapsell.plus.MediationPreferences;
import ir.tapsell.plus.MediationHelper;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.request.AdRequestParameters;
import json.JsonSerializer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answer of the waterfall fetch: a waterfall is cached under the server zone id and handed to the
 * listener on the main thread; anything else reaches the listener as an error.
 */
public final class WaterfallResponseCallback implements Callback {
    public final WaterfallManager manager;
    public final AdRequestParameters parameters;
    public final MediationHelper listener;

    public WaterfallResponseCallback(WaterfallManager manager, AdRequestParameters parameters, MediationHelper listener) {
        this.manager = manager;
        this.parameters = parameters;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once, so it is kept as text for both parsing and caching.
        String body = response.body() == null ? null : response.body().string();
        WaterfallModel waterfall = null;
        try {
            // A parse exception is swallowed and leaves waterfall null, as does a response code
            // outside 2xx.
            waterfall = response.isSuccessful() ? (WaterfallModel) new JsonSerializer().fromJson(WaterfallModel.class, body) : null;
        } catch (RuntimeException ignored) {
        }
        // A 200 with an unparsable body, or a model whose list is null, fails too, giving a
        // message such as "Waterfall request failed: 200".
        if (waterfall == null || waterfall.getWaterfall() == null) {
            fail("Waterfall request failed: " + response.code());
            return;
        }
        // Cached raw under the server zone id, not the local one, and only after a valid parse.
        MediationPreferences.getInstance().putString(parameters.getZoneId(), body);
        WaterfallModel result = waterfall;
        MediationHelper.runOnUiThread(() -> listener.onResponse(result));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The exception's message can be null, and the listener then receives null.
        fail(e.getMessage());
    }

    private void fail(String message) {
        MediationHelper.runOnUiThread(() -> listener.onError(message));
    }
}
