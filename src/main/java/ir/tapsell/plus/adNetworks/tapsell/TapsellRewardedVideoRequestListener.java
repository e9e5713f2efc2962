/*
 * Extends the SDK's request listener and overrides only availability and error. The available ad
 * id is wrapped in a new TapsellAdResponse for requestAd. The error carries the Tapsell name, the
 * network zone id and the SDK's message.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import adnetwork.AdNetworkError;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.sdk.TapsellAdRequestListener;

/**
 * A rewarded or interstitial request's end: the ad's id becomes the adapter's fill, an error its
 * request error.
 */
public final class TapsellRewardedVideoRequestListener extends TapsellAdRequestListener {
    public final TapsellRewardedVideoAdAdapter adapter;
    public final GeneralAdRequestParams params;

    public TapsellRewardedVideoRequestListener(TapsellRewardedVideoAdAdapter adapter, GeneralAdRequestParams params) {
        this.adapter = adapter;
        this.params = params;
    }

    @Override
    public void onAdAvailable(String adId) {
        TapsellAdResponse response = new TapsellAdResponse();
        response.adId = adId;
        adapter.requestAd(response);
    }

    @Override
    public void onError(String message) {
        // This takes the same notifyError path as the native banner listener.
        adapter.notifyError(new AdNetworkError(AdNetworkEnum.TAPSELL, params.getAdNetworkZoneId(), message));
    }
}
