package ir.tapsell.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored settings: the user id the ad server hands out, and the advertising id.
 */
public final class SdkSettings {
    private static SdkSettings instance;
    private SharedPreferences preferences;
    private String userId;
    private String adId;

    private SdkSettings() {
    }

    public static synchronized SdkSettings getInstance() {
        if (instance == null) {
            instance = new SdkSettings();
        }
        return instance;
    }

    /** Keeps the preferences the settings are stored in; Tapsell's initialization calls it. */
    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("tapsell_sdk", Context.MODE_PRIVATE);
        // Stored values replace ones set before init; when nothing is stored, the value already in
        // memory is kept.
        userId = preferences.getString("user-id", userId);
        adId = preferences.getString("ad-id", adId);
    }

    public void setUserId(String userId, Context context) {
        // Loads the store on first use, so the id can be saved before Tapsell's initialization.
        if (preferences == null) {
            init(context);
        }
        this.userId = userId;
        preferences.edit().putString("user-id", userId).apply();
    }

    public String getUserId() {
        return userId;
    }

    public void saveAdId(String adId) {
        this.adId = adId;
        // Before init the ad id lives only in memory; a later init replaces it with the stored
        // one, if there is one.
        if (preferences != null) {
            preferences.edit().putString("ad-id", adId).apply();
        }
    }

    public String getAdId() {
        return adId;
    }
}
