/*
 * Passes the Tapsell SDK's native video request result on to the adapter. It uses the same SDK
 * listener type as the native banner listener, here typed to video suggestions.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.sdk.models.suggestions.NativeVideoAdSuggestion;
import ir.tapsell.sdk.nativeads.TapsellNativeRequestListener;

/**
 * A native video request's end: the suggestion becomes the adapter's fill, an error its request
 * error.
 */
public final class TapsellNativeVideoRequestListener implements TapsellNativeRequestListener<NativeVideoAdSuggestion> {
    public final TapsellNativeVideoAdAdapter adapter;
    public final GeneralAdRequestParams params;

    public TapsellNativeVideoRequestListener(TapsellNativeVideoAdAdapter adapter, GeneralAdRequestParams params) {
        this.adapter = adapter;
        this.params = params;
    }

    @Override
    public void onRequestFilled(NativeVideoAdSuggestion ad) {
        // Only adSuggestion is set here; the other fields keep their defaults.
        TapsellAdResponse response = new TapsellAdResponse();
        response.adSuggestion = ad;
        adapter.requestAd(response);
    }

    @Override
    public void onFailed(String message) {
        // The zone id and message go to reportError as they are, while the banner listener builds
        // an AdNetworkError first.
        adapter.reportError(params.getAdNetworkZoneId(), message);
    }
}
