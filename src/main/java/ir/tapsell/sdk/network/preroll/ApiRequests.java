/*
 * Sends the SDK's uploads as JSON POSTs against one base address. The billing inventory goes
 * through a Retrofit service, and its result reaches the caller's ApiCallback. Any other body goes
 * straight through the shared OkHttp client, with HttpClientHolder's shared callback. Both paths
 * serialize with JsonSerializer and use HttpClientHolder's media type.
 */
package ir.tapsell.sdk.network.preroll;

import app.network.HttpClientHolder;
import ir.tapsell.sdk.models.requestModels.IabInventoryModel;
import ir.tapsell.sdk.models.responseModels.DefaultErrorModel;
import ir.tapsell.sdk.network.ApiCallback;
import json.JsonSerializer;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The SDK's uploads to its server (the client honours -Dtapsell.server).
 */
public final class ApiRequests {
    interface Service {
        @POST("v2/iab/inventory")
        Call<Void> sendIabInventory(@Body RequestBody inventory);
    }

    /**
     * Retrofit needs the trailing slash, since relative paths such as the inventory path resolve
     * against it.
     */
    private static final String BASE_URL = "https://api.adsdk.example/";
    private static final Service service = new Retrofit.Builder().baseUrl(BASE_URL)
            .client(HttpClientHolder.client).build().create(Service.class);

    private ApiRequests() {
    }

    public static void sendIabInventory(IabInventoryModel inventory, ApiCallback<Void, DefaultErrorModel> callback) {
        String json = new JsonSerializer().toJson(inventory);
        service.sendIabInventory(RequestBody.create(json, HttpClientHolder.mediaType)).enqueue(callback);
    }

    /** Posts a body as JSON to a path of the SDK's server; nobody reads the answer. */
    public static void post(String path, Object body) {
        // The path is appended as given, so it has to be relative, with no leading slash.
        Request request = new Request.Builder().url(BASE_URL + path)
                .post(RequestBody.create(new JsonSerializer().toJson(body), HttpClientHolder.mediaType)).build();
        HttpClientHolder.client.newCall(request).enqueue(HttpClientHolder.callback);
    }
}
