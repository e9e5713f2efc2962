/*
 * Turns each of the three outcomes of the EU-location request into an EuLocation, saves it and
 * hands it to the owner's listener together with the activity captured when the request was made.
 * A parsed response maps its boolean to INSIDE_EU or OUTSIDE_EU, while an error response or a
 * transport failure gives UNKNOWN_LOCATION.
 */
package app.gdpr;

import android.app.Activity;

import app.consent.GdprConsentManager;

import ir.tapsell.plus.model.DefaultErrorModel;
import ir.tapsell.plus.model.LocationEuropean;
import ir.tapsell.plus.network.ResponseWithErrorHandling;

import okhttp3.Call;

import gdpr.EuLocation;

class LocationResponseHandler extends ResponseWithErrorHandling<LocationEuropean> {
    public final Activity activity;
    public final GdprLocationManager owner;

    public LocationResponseHandler(GdprLocationManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onResponseRequest(Call call, Object result) {
        LocationEuropean locationEuropean = (LocationEuropean) result;
        EuLocation euLocation;
        // For example, true gives INSIDE_EU and stores GDPR_EU, and false gives OUTSIDE_EU and
        // stores GDPR_OUTSIDE_EU.
        if (locationEuropean.result) {
            euLocation = EuLocation.INSIDE_EU;
        } else {
            euLocation = EuLocation.OUTSIDE_EU;
        }
        // The listener is cast to GdprConsentManager, so any other listener type fails here with a
        // ClassCastException.
        GdprLocationManager.saveLocation(euLocation);
        ((GdprConsentManager) owner.listener).updateLocation(activity, euLocation);
    }

    @Override
    public final void onErrorRequest(Call call, Object errorResponseBody) {
        DefaultErrorModel defaultErrorModel = (DefaultErrorModel) errorResponseBody;
        EuLocation euLocation = EuLocation.UNKNOWN_LOCATION;
        // Saving UNKNOWN_LOCATION writes nothing, so a region stored by an earlier successful call
        // survives; only the listener sees the unknown value.
        GdprLocationManager.saveLocation(euLocation);
        ((GdprConsentManager) owner.listener).updateLocation(activity, euLocation);
    }

    @Override
    public final void onFailureRequest(Call call, Throwable throwable) {
        EuLocation euLocation = EuLocation.UNKNOWN_LOCATION;
        // A network failure is handled the same way as an error response.
        GdprLocationManager.saveLocation(euLocation);
        ((GdprConsentManager) owner.listener).updateLocation(activity, euLocation);
    }
}
