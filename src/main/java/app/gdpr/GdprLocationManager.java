/*
 * Stores and reads the device's GDPR region and starts an asynchronous HTTP GET that asks a remote
 * endpoint whether the device is in the EU. requestLocation enqueues the call on the shared OkHttp
 * client with a LocationResponseHandler. That handler later saves the answer through saveLocation
 * and passes it to listener, so listener must be set, as a GdprConsentManager, before the call
 * completes.
 */
package app.gdpr;

import android.app.Activity;

import ir.tapsell.plus.MediationPreferences;

import logging.Logger;

import okhttp3.MediaType;
import okhttp3.Request;

import gdpr.EuLocation;

import app.registry.LocationRegistry;

import app.network.HttpClientHolder;

public final class GdprLocationManager {

    private static final String PREF_GDPR_LOCATION = "PREF_GDPR_LOCATION";
    private static final String GDPR_EU = "GDPR_EU";
    private static final String GDPR_OUTSIDE_EU = "GDPR_OUTSIDE_EU";
    public GdprLocationListener listener;

    /**
     * Maps the stored key back through the registry's location map. An absent or empty preference
     * gives UNKNOWN_LOCATION without consulting the registry.
     */
    public static EuLocation getSavedLocation() {
        String regulation = MediationPreferences.getInstance().getPreferences().getString(PREF_GDPR_LOCATION, "");
        if (regulation != null && !regulation.isEmpty()) {
            return (EuLocation) LocationRegistry.getInstance().locations.get(regulation);
        }
        return EuLocation.UNKNOWN_LOCATION;
    }

    public final void requestLocation(Activity activity) {
        LocationResponseHandler handler = new LocationResponseHandler(this, activity);
        MediaType mediaType = HttpClientHolder.mediaType;
        Logger.log(4, Logger.tag("WebServices"), "getSdkConfigurations", null);
        Request request = new Request.Builder().url("https://api.tapsell.ir/v2/location/european").get().build();
        // enqueue returns at once; the outcome reaches the handler later, never this method.
        HttpClientHolder.client.newCall(request).enqueue(handler);
    }

    // Only a known location is stored; an unknown one leaves the saved value as it is.
    public static void saveLocation(EuLocation euLocation) {
        if (euLocation == EuLocation.INSIDE_EU) {
            MediationPreferences.getInstance().putString(PREF_GDPR_LOCATION, GDPR_EU);
        } else if (euLocation == EuLocation.OUTSIDE_EU) {
            MediationPreferences.getInstance().putString(PREF_GDPR_LOCATION, GDPR_OUTSIDE_EU);
        }
    }
}
