/*
 * Passes the Tapsell SDK's native banner request result on to the adapter. A filled banner is
 * wrapped in a new TapsellAdResponse and handed to requestAd. A failure becomes a Tapsell
 * AdNetworkError with the request's network zone id and the SDK's message.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import adnetwork.AdNetworkError;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.sdk.nativeads.TapsellNativeBanner;
import ir.tapsell.sdk.nativeads.TapsellNativeRequestListener;

/**
 * A native banner request's end: the banner becomes the adapter's fill, an error its request error.
 */
public final class TapsellNativeAdRequestListener implements TapsellNativeRequestListener<TapsellNativeBanner> {
    public final TapsellNativeAdAdapter adapter;
    public final GeneralAdRequestParams params;

    public TapsellNativeAdRequestListener(TapsellNativeAdAdapter adapter, GeneralAdRequestParams params) {
        this.adapter = adapter;
        this.params = params;
    }

    @Override
    public void onRequestFilled(TapsellNativeBanner ad) {
        // Only nativeBanner is set here; the response's other fields keep their defaults.
        TapsellAdResponse response = new TapsellAdResponse();
        response.nativeBanner = ad;
        adapter.requestAd(response);
    }

    @Override
    public void onFailed(String message) {
        adapter.notifyError(new AdNetworkError(AdNetworkEnum.TAPSELL, params.getAdNetworkZoneId(), message));
    }
}
