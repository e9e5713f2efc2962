/*
 * Answers yes-or-no questions about the device and the app's granted permissions. Each check
 * either asks the package manager for a system feature or compares checkSelfPermission with
 * PERMISSION_GRANTED. The network check first confirms that it may read the network state.
 */
package ir.tapsell.sdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

/**
 * What the device offers and what this app may read.
 */
public final class DeviceChecks {
    private DeviceChecks() {
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasTelephony(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo needs ACCESS_NETWORK_STATE and throws a SecurityException without
        // it, so a missing permission reads as no network.
        if (!canReadNetworkState(context)) {
            return false;
        }
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network means none is up, and a network that is present but still
        // connecting also counts as unavailable.
        return network != null && network.isConnected();
    }

    public static boolean canReadDeviceState(Context context) {
        return granted(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean canReadNetworkState(Context context) {
        return granted(context, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    public static boolean canReadSettings(Context context) {
        return granted(context, Manifest.permission.ACCESS_WIFI_STATE);
    }

    /** The app may pay through one of the stores whose billing TapsellIabManager reads. */
    public static boolean hasBillingPermission(Context context) {
        // True when either of two store billing permissions is granted.
        return granted(context, "ir.mservices.market.BILLING")
                || granted(context, "com.farsitel.bazaar.permission.PAY_THROUGH_BAZAAR");
    }
}
