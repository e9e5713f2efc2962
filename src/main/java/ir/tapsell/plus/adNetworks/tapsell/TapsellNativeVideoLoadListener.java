/*
 * Handles the Tapsell SDK's native video layout for one show and holds the adapter, the show
 * parameters and the app's holder that the result needs.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import android.view.View;

import adnetwork.AdNetworkError;
import ir.tapsell.plus.TapsellPlusVideoAdHolder;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.show.AdNetworkNativeVideoShowParams;
import ir.tapsell.sdk.nativeads.TapsellNativeVideoAdLoadListener;

/**
 * A native video laid out for a show: it is placed in the holder's container and the show ends;
 * an error is the show's error.
 */
public final class TapsellNativeVideoLoadListener implements TapsellNativeVideoAdLoadListener {
    public final TapsellNativeVideoAdAdapter adapter;
    public final AdNetworkNativeVideoShowParams showParams;
    public final TapsellPlusVideoAdHolder holder;

    public TapsellNativeVideoLoadListener(TapsellNativeVideoAdAdapter adapter, AdNetworkNativeVideoShowParams showParams, TapsellPlusVideoAdHolder holder) {
        this.adapter = adapter;
        this.showParams = showParams;
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(View adView) {
        // Clearing first leaves the loaded ad as the container's only child, even when an earlier
        // ad was shown in the same container.
        holder.getAdContainer().removeAllViews();
        holder.getAdContainer().addView(adView);
        // The show is finished only after the view is in the container, so the ad is in place when
        // the show ends.
        adapter.finishNativeVideoShow(showParams);
    }

    @Override
    public void onError(String message) {
        // The error names the show's network zone id and goes to the show error path, not the
        // request error path.
        adapter.notifyShowError(new AdNetworkError(AdNetworkEnum.TAPSELL, showParams.getAdNetworkZoneId(), message));
    }
}
