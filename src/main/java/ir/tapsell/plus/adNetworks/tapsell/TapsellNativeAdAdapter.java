/*
 * Requests a Tapsell native banner for a zone and, before a show, checks that the stored response
 * holds one. The request result goes to TapsellNativeAdRequestListener, which receives both this
 * adapter and the request parameters.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import adnetwork.AdNetworkError;
import callback.AdNetworkCallback;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkNativeShowParams;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;
import logging.Logger;
import nativead.AdNetworkNativeBase;

public final class TapsellNativeAdAdapter extends AdNetworkNativeBase {

    @Override
    public final void performRequest(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback adNetworkCallback) {
        // The callback is saved on the adapter before the asynchronous request starts.
        this.requestHandler = adNetworkCallback;
        Logger.log(3, Logger.tag("TapsellNative"), "requestNativeAd() Called.", null);
        TapsellNativeBannerManager.getAdTapsellPlus(generalAdRequestParams.getActivity(), generalAdRequestParams.getAdNetworkZoneId(), new TapsellNativeAdRequestListener(this, generalAdRequestParams));
    }

    /**
     * Returns true only for a TapsellAdResponse whose nativeBanner is set. A wrong response type
     * or a null banner each calls notifyError with its own message and returns false.
     */
    public final boolean isValidResponse(AdNetworkNativeShowParams showParams) {
        if (showParams.getAdResponse() instanceof TapsellAdResponse) {
            if (((TapsellAdResponse) showParams.getAdResponse()).nativeBanner == null) {
                Logger.log(3, Logger.tag("TapsellNative"), "The Ad Is Null to Show!", null);
                notifyError(new AdNetworkError(AdNetworkEnum.TAPSELL, showParams.getAdNetworkZoneId(), "The Ad Is Null to Show!"));
                return false;
            }
        } else {
            Logger.log(3, Logger.tag("TapsellNative"), "The Ad Response Is Not Instance of " + AdNetworkEnum.TAPSELL.name(), null);
            notifyError(new AdNetworkError(AdNetworkEnum.TAPSELL, showParams.getAdNetworkZoneId(), "The Ad Response Is Not Instance of " + AdNetworkEnum.TAPSELL.name()));
            return false;
        }
        return true;
    }
}
