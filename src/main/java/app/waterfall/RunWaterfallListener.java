/*
 * Starts a zone's waterfall once its fetch answers on the main thread. onResponse records the
 * waterfall under the zone's local id, sets up its trackers, marks the zone as in request and asks
 * the manager to request the first network. onError ends the request through finishWithError.
 */
package app.waterfall;

import android.app.Activity;

import ir.tapsell.plus.MediationHelper;
import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.request.AdRequestParameters;

/**
 * Runs a request's waterfall once the server has sent it; without one the app hears the error.
 */
public final class RunWaterfallListener extends MediationHelper {
    public final Activity activity;
    public final AdRequestParameters parameters;
    public final WaterfallManager manager;

    public RunWaterfallListener(Activity activity, AdRequestParameters parameters, WaterfallManager manager) {
        this.activity = activity;
        this.parameters = parameters;
        this.manager = manager;
    }

    @Override
    public final void onResponse(Object result) {
        WaterfallManager waterfallManager = WaterfallManager.getInstance();
        String zoneLocalId = parameters.getZoneLocalId();
        // The state goes into the singleton's zoneStates before createZoneTrackers is called, and
        // that method is given only the local id.
        waterfallManager.zoneStates.put(zoneLocalId, new ZoneWaterfallState(parameters.getZoneId(), (WaterfallModel) result));
        waterfallManager.createZoneTrackers(zoneLocalId);
        manager.setRequestState(zoneLocalId, RequestStateEnum.IN_REQUEST);
        manager.chooseAdNetworkToRequest(activity, parameters);
    }

    @Override
    public final void onError(String message) {
        manager.finishWithError(parameters, message);
    }
}
