/*
 * Adapts AdNetworkController's generic request and show entry points to banner-specific ones.
 * performRequest and performShow are final: each casts its params to the banner type and hands off
 * to requestStandardBanner or showStandardBanner, which subclasses implement. The stored request
 * handler and the shown flag are the state those overrides share. clearContainer empties the ad
 * container.
 */
package ads.base;

import adnetwork.ActivityHolder;

import adnetwork.bridge.AdNetworkController;

import callback.AdNetworkCallback;

import android.view.ViewGroup;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

public abstract class AdNetworkBannerBase extends AdNetworkController {

    public boolean shown = false;

    @Override
    public final void performRequest(GeneralAdRequestParams requestParams, AdNetworkCallback requestHandler) {
        // The cast throws ClassCastException for any other GeneralAdRequestParams subtype, and
        // subclasses cannot override this dispatch.
        StandardBannerAdRequestParams bannerAdRequestParams = (StandardBannerAdRequestParams) requestParams;
        requestStandardBanner(bannerAdRequestParams, requestHandler);
    }

    @Override
    public final void performShow(AdNetworkShowParams showParams) {
        AdNetworkStandardShowParams standardBannerShowParams = (AdNetworkStandardShowParams) showParams;
        showStandardBanner(standardBannerShowParams);
    }

    /**
     * This stores the handler and resets shown. Overrides must call super before starting a
     * load.
     */
    public void requestStandardBanner(StandardBannerAdRequestParams adRequestParams, AdNetworkCallback requestHandler) {
        this.requestHandler = requestHandler;
        this.shown = false;
    }

    public abstract void showStandardBanner(AdNetworkStandardShowParams standardShowParams);


    public void clearContainer(ActivityHolder activityHolder, ViewGroup container) {
        // A null container is ignored; otherwise every child view is removed.
        if (container != null)
            container.removeAllViews();
    }


}
