/*
 * Forwards one rewarded or interstitial show's SDK events. Opening ends the show through the
 * adapter, while closing and a completed reward go to the show callback held in the show
 * parameters.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import adnetwork.AdNetworkError;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdShowListener;

/**
 * A rewarded or interstitial show: opened, rewarded (when watched to its end) and closed reach the
 * show's callback, an error its show error.
 */
public final class TapsellRewardedVideoShowListener implements TapsellAdShowListener {
    public final TapsellRewardedVideoAdAdapter adapter;
    public final AdNetworkShowParams showParams;

    public TapsellRewardedVideoShowListener(TapsellRewardedVideoAdAdapter adapter, AdNetworkShowParams showParams) {
        this.adapter = adapter;
        this.showParams = showParams;
    }

    @Override
    public void onOpened(TapsellAd ad) {
        // The show counts as finished as soon as the ad opens, before the ad is closed.
        adapter.onShowFinished();
    }

    @Override
    public void onRewarded(TapsellAd ad, boolean completed) {
        // A reward for an ad not watched to its end is dropped, so the callback hears onRewarded
        // only for completed views.
        if (completed) {
            showParams.getAdNetworksShowCallback().onRewarded();
        }
    }

    @Override
    public void onClosed(TapsellAd ad) {
        showParams.getAdNetworksShowCallback().onClosed();
    }

    @Override
    public void onError(String message) {
        // The error names the show's network zone id and goes to the adapter's show error path.
        adapter.notifyShowError(new AdNetworkError(AdNetworkEnum.TAPSELL, showParams.getAdNetworkZoneId(), message));
    }
}
