/*
 * Lazily creates one shared instance that reads and writes strings in the private preferences file
 * named ad_mediation, through the static context.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The mediation's preferences. TapsellPlus hands it the app's context before first use.
 */
public final class MediationPreferences {
    private static MediationPreferences instance;
    public static Context context;

    public static MediationPreferences getInstance() {
        if (instance == null) {
            instance = new MediationPreferences();
        }
        return instance;
    }

    /**
     * This fails while context is still null, so initialize and setGDPRConsent both set the
     * context before any read or write.
     */
    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("ad_mediation", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Returns null for a key that was never stored; initialize relies on this to create the
        // user id only once.
        return getPreferences().getString(key, null);
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
