/*
 * Show parameters that also carry the app's container view;
 * ShowParameter.createAdNetworkShowParams builds it when the ad type is STANDARD_BANNER.
 */
package ir.tapsell.plus.model.show;

import android.app.Activity;
import android.view.ViewGroup;

import adnetwork.ActivityHolder;
import callback.AdNetworkCallback;

public class AdNetworkStandardShowParams extends AdNetworkShowParams {
    /**
     * Stored as passed, unchecked, so a null container from ShowParameter stays null.
     */
    private final ViewGroup adContainer;

    public AdNetworkStandardShowParams(Activity activity, ActivityHolder adResponse, String adNetworkZoneId,
                                       AdNetworkCallback showCallback, ViewGroup adContainer) {
        super(activity, adResponse, adNetworkZoneId, showCallback);
        this.adContainer = adContainer;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }
}
