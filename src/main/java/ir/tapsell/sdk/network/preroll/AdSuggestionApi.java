/*
 * Declares the Retrofit service for the direct and native banner suggestion calls and the filled
 * report, and builds it once, on first use. Each suggestion request sends the app key, the current
 * user id and the GDPR consent as headers, the zone in the path, and the platform, cache type and
 * extras as query parameters.
 */
package ir.tapsell.sdk.network.preroll;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.network.HttpClientHolder;
import ir.tapsell.sdk.SdkSettings;
import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.core.TaskExecutor;
import ir.tapsell.sdk.models.CacheTypeEnum;
import ir.tapsell.sdk.models.SdkPlatformEnum;
import ir.tapsell.sdk.models.responseModels.DefaultErrorModel;
import ir.tapsell.sdk.models.suggestionList.SuggestionListDirectResponseModel;
import ir.tapsell.sdk.models.suggestionList.SuggestionListNativeBannerResponseModel;
import ir.tapsell.sdk.network.ApiCallback;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The ad server's suggestion calls. Answers reach the callbacks on the SDK's task thread. The
 * client is the app's, which sends every call to the server the tapsell.server setting names.
 */
public final class AdSuggestionApi {
    /**
     * Retrofit needs a base URL that ends in "/"; relative paths such as
     * "v2/suggestions/direct/{zoneId}" resolve onto it.
     */
    static final String BASE_URL = "https://api.adsdk.example/";

    interface Service {
        @GET("v2/suggestions/direct/{zoneId}")
        Call<SuggestionListDirectResponseModel> direct(@Header("app-key") String appKey, @Header("user-id") String userId, @Header("gdpr-consent") boolean consent,
                @Path("zoneId") String zoneId, @Query("cacheType") CacheTypeEnum cacheType,
                @Query("platform") SdkPlatformEnum platform, @QueryMap Map<String, String> extras);

        @GET("v2/suggestions/native-banner/{zoneId}")
        Call<SuggestionListNativeBannerResponseModel> nativeBanner(@Header("app-key") String appKey, @Header("user-id") String userId, @Header("gdpr-consent") boolean consent,
                @Path("zoneId") String zoneId, @Query("platform") SdkPlatformEnum platform, @QueryMap Map<String, String> extras);

        @POST("v2/suggestions/{id}/filled")
        Call<Void> filled(@Path("id") String suggestionId);
    }

    private static Service service;

    private AdSuggestionApi() {
    }

    /**
     * synchronized so that two threads calling at once build only one service; later calls return
     * the stored instance.
     */
    private static synchronized Service service() {
        if (service == null) {
            // GsonConverterFactory parses answer bodies into the response model classes, and each
            // callback is posted through TaskExecutor.execute.
            service = new Retrofit.Builder().baseUrl(BASE_URL).client(HttpClientHolder.client)
                    .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(TaskExecutor::execute)
                    .build().create(Service.class);
        }
        return service;
    }

    private static Map<String, String> orEmpty(HashMap<String, String> extras) {
        // Retrofit rejects a null @QueryMap, so a missing extras map becomes an empty one that
        // adds no parameters.
        return extras == null ? new HashMap<>() : extras;
    }

    public static void requestDirectSuggestions(String zoneId, CacheTypeEnum cacheType, SdkPlatformEnum platform, HashMap<String, String> extras,
            Context context, ApiCallback<SuggestionListDirectResponseModel, DefaultErrorModel> callback) {
        // Header values are read at each call, so a new user id or consent applies from the next
        // request on. enqueue returns at once, and the callback receives the outcome.
        service().direct(Tapsell.getAppKey(), SdkSettings.getInstance().getUserId(), Tapsell.hasGdprConsent(), zoneId, cacheType, platform, orEmpty(extras)).enqueue(callback);
    }

    public static void requestNativeBannerSuggestions(String zoneId, SdkPlatformEnum platform, HashMap<String, String> extras,
            ApiCallback<SuggestionListNativeBannerResponseModel, DefaultErrorModel> callback) {
        service().nativeBanner(Tapsell.getAppKey(), SdkSettings.getInstance().getUserId(), Tapsell.hasGdprConsent(), zoneId, platform, orEmpty(extras)).enqueue(callback);
    }

    /** The answer is not read: the pre-roll calls' callback discards every outcome. */
    public static void reportFilled(UUID suggestionId) {
        // String.valueOf turns a null id into the text "null" in the path instead of throwing.
        service().filled(String.valueOf(suggestionId)).enqueue(new PreRollEndCallback());
    }
}
