package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The mediation's preferences. TapsellPlus hands it the app's context before first use.
 */
public final class k_2 {
    private static k_2 instance;
    public static Context context;

    public static k_2 a() {
        if (instance == null) {
            instance = new k_2();
        }
        return instance;
    }

    public SharedPreferences b() {
        return context.getSharedPreferences("ad_mediation", Context.MODE_PRIVATE);
    }

    public String c(String key) {
        return b().getString(key, null);
    }

    public void d(String key, String value) {
        b().edit().putString(key, value).apply();
    }
}
