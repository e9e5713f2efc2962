package ir.tapsell.sdk.utils;

import android.content.pm.PackageManager;

import com.google.gson.annotations.SerializedName;

/**
 * The SDK's server settings, and the checks of what this app and device hold.
 */
public final class SdkConfigHolder {
    /** The settings the SDK's server gave; null until they are stored here. */
    public static Config config;

    private SdkConfigHolder() {
    }

    /**
     * Gson fills these fields from the server's JSON; a missing iabEnabled stays false.
     */
    public static final class Config {
        @SerializedName("iabEnabled")
        public boolean iabEnabled;
        /** Where crash events go, as a Sentry DSN (https://KEY@HOST/PROJECT); null for the built-in one. */
        @SerializedName("sentryDsn")
        public String sentryDsn;

        public boolean isIabEnabled() {
            return iabEnabled;
        }
    }

    /**
     * May be null before the server's settings are stored; callers check for it.
     */
    public static Config getConfig() {
        return config;
    }

    /**
     * Class.forName also runs the class's static initializer. A failure there, or a missing
     * dependency, is a LinkageError and counts as absent.
     */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /**
     * A package hidden from this app by Android's package visibility rules also reports as not
     * installed.
     */
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
