package app.waterfall;

import android.app.Activity;

import adnetwork.AdNetworkError;
import adnetwork.AdNetworkListener;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.request.AdRequestParameters;

/**
 * The waterfall's side of one entry's request: an error moves on to the next entry, a fill ends
 * the request with the app's response.
 */
public final class AdRequestCallback extends AdNetworkListener {
    public final Activity activity;
    public final AdRequestParameters parameters;
    public final WaterfallManager manager;

    public AdRequestCallback(Activity activity, AdRequestParameters parameters, WaterfallManager manager) {
        this.activity = activity;
        this.parameters = parameters;
        this.manager = manager;
    }

    @Override
    public final void onFailed(AdNetworkError adNetworkError) {
        // The error is recorded before the next entry is chosen, so the choice already sees this
        // entry as failed.
        manager.onRequestError(parameters.getZoneLocalId(), adNetworkError);
        manager.chooseAdNetworkToRequest(activity, parameters);
    }

    public final void onFilled(String adNetworkZoneId) {
        // The fill is recorded against the zone before the app hears the response.
        manager.onZoneRequested(parameters.getZoneLocalId(), adNetworkZoneId);
        parameters.getCallback().response(new TapsellPlusAdModel(parameters.getZoneLocalId(), parameters.getZoneId()));
    }
}
