/*
 * Bridges the Tapsell SDK's banner callbacks for one request to the mediation adapter, holding the
 * adapter, the request's parameters and the banner view being filled.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import adnetwork.AdNetworkError;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import ir.tapsell.sdk.bannerads.TapsellBannerViewEventListener;

/**
 * A banner view's request: filled, the view becomes the adapter's fill; failed, a view not yet
 * placed is dropped and the request error reported.
 */
public final class TapsellStandardBannerEventListener implements TapsellBannerViewEventListener {
    public final TapsellStandardBannerAdAdapter adapter;
    public final StandardBannerAdRequestParams params;
    public final TapsellBannerView bannerView;

    public TapsellStandardBannerEventListener(TapsellStandardBannerAdAdapter adapter, StandardBannerAdRequestParams params, TapsellBannerView bannerView) {
        this.adapter = adapter;
        this.params = params;
        this.bannerView = bannerView;
    }

    @Override
    public void onRequestFilled() {
        TapsellAdResponse response = new TapsellAdResponse();
        response.bannerView = bannerView;
        // A fill reaches the adapter through requestAd, with a new TapsellAdResponse whose
        // bannerView is this listener's own view.
        adapter.requestAd(response);
    }

    @Override
    public void onError(String message) {
        // postBannerView runs before notifyError, and the error carries the network's own zone id
        // taken from params.
        TapsellStandardBannerAdAdapter.postBannerView(adapter, bannerView);
        adapter.notifyError(new AdNetworkError(AdNetworkEnum.TAPSELL, params.getAdNetworkZoneId(), message));
    }
}
