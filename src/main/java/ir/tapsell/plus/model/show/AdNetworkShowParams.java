/*
 * Immutable bundle a network's handler gets for one show: the activity, the stored response, the
 * network's zone id and the callback. Subclasses add the banner container or the video holder.
 */
package ir.tapsell.plus.model.show;

import android.app.Activity;

import adnetwork.ActivityHolder;
import callback.AdNetworkCallback;

/**
 * What a network's handler shows with: the response its request left, and the waterfall's show
 * callback.
 */
public class AdNetworkShowParams {
    private final Activity activity;
    private final ActivityHolder adResponse;
    private final String adNetworkZoneId;
    private final AdNetworkCallback showCallback;

    public AdNetworkShowParams(Activity activity, ActivityHolder adResponse, String adNetworkZoneId, AdNetworkCallback showCallback) {
        this.activity = activity;
        this.adResponse = adResponse;
        this.adNetworkZoneId = adNetworkZoneId;
        this.showCallback = showCallback;
    }

    public Activity getActivity() {
        return activity;
    }

    public ActivityHolder getAdResponse() {
        return adResponse;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }

    /**
     * The getter's name differs from the field's; both refer to the callback given to the
     * constructor.
     */
    public AdNetworkCallback getAdNetworksShowCallback() {
        return showCallback;
    }
}
