/*
 * Adds no fields to AdNetworkShowParams; the constructor passes all four arguments to the base
 * class unchanged.
 */
package ir.tapsell.plus.model.show;

import android.app.Activity;

import adnetwork.ActivityHolder;
import callback.AdNetworkCallback;

/**
 * What a native banner's handler shows with.
 */
public class AdNetworkNativeShowParams extends AdNetworkShowParams {
    public AdNetworkNativeShowParams(Activity activity, ActivityHolder adResponse, String adNetworkZoneId, AdNetworkCallback showCallback) {
        super(activity, adResponse, adNetworkZoneId, showCallback);
    }
}
