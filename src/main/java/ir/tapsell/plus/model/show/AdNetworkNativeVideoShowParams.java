package ir.tapsell.plus.model.show;

import android.app.Activity;

import adnetwork.ActivityHolder;
import callback.AdNetworkCallback;
import ir.tapsell.plus.TapsellPlusVideoAdHolder;

/**
 * What a native video's handler shows with: also the app's holder of the video's views.
 */
public class AdNetworkNativeVideoShowParams extends AdNetworkShowParams {
    private final TapsellPlusVideoAdHolder adHolder;

    public AdNetworkNativeVideoShowParams(Activity activity, ActivityHolder adResponse, String adNetworkZoneId, AdNetworkCallback showCallback,
            TapsellPlusVideoAdHolder adHolder) {
        super(activity, adResponse, adNetworkZoneId, showCallback);
        // ShowParameter.createAdNetworkShowParams never returns this type, so whoever builds it
        // must pass the holder itself.
        this.adHolder = adHolder;
    }

    public TapsellPlusVideoAdHolder getAdHolder() {
        return adHolder;
    }
}
