package callback;

import android.app.Activity;

import adnetwork.AdNetwork;
import adnetwork.AdNetworkError;
import app.waterfall.WaterfallManager;
import ir.tapsell.plus.ShowListenerTask;
import ir.tapsell.plus.MediationHelper;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.ShowParameter;

/**
 * The callback a network's handler reports to. For a request: manager is the AdNetwork, zoneId
 * the zone-local id, params the GeneralAdRequestParams. For a show: manager is the
 * WaterfallManager, zoneId the zone-local id, params the ShowParameter.
 */
public class AdNetworkCallback {
    /**
     * These untyped fields hold different types by role. onError tells the roles apart by whether
     * manager is an AdNetwork.
     */
    public final Object manager;
    public final Object zoneId;
    public final Object params;
    public final Activity activity;

    public AdNetworkCallback(AdNetwork adNetwork, String zoneLocalId, GeneralAdRequestParams params) {
        this.manager = adNetwork;
        this.zoneId = zoneLocalId;
        this.params = params;
        this.activity = null;
    }

    /**
     * The int only sets this constructor apart from the other one and is not stored.
     */
    public AdNetworkCallback(WaterfallManager waterfallManager, ShowParameter showParameter, Activity activity, int unused) {
        this.manager = waterfallManager;
        this.zoneId = showParameter.getZoneLocalId();
        this.params = showParameter;
        this.activity = activity;
    }

    /**
     * A request error moves the waterfall to its next entry; a show error is recorded and the
     * next filled entry is shown.
     */
    public void onError(AdNetworkError error) {
        // Both branches run on the main thread, whatever thread the network's SDK reported from.
        MediationHelper.runOnUiThread(() -> {
            if (manager instanceof AdNetwork) {
                ((GeneralAdRequestParams) params).getRequestCallback().onFailed(error);
            } else {
                WaterfallManager waterfallManager = (WaterfallManager) manager;
                waterfallManager.onShowError((String) zoneId, error);
                // The error is recorded before the retry, so the next run of the show waterfall
                // already sees it.
                waterfallManager.runWaterfallForShowAd(activity, (ShowParameter) params);
            }
        });
    }

    /** A shown ad was closed: the app's show listener hears onClosed. */
    public void onClosed() {
        // Only for a show callback: ShowListenerTask casts params to ShowParameter, and a
        // request's GeneralAdRequestParams would fail that cast.
        MediationHelper.runOnUiThread(new ShowListenerTask(params, 2));
    }

    /** A shown rewarded ad earned its reward: the app's show listener hears onRewarded. */
    public void onRewarded() {
        MediationHelper.runOnUiThread(new ShowListenerTask(params, 3));
    }
}
