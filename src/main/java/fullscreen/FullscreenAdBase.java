package fullscreen;

import adnetwork.bridge.AdNetworkController;
import callback.AdNetworkCallback;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * Base of the interstitial and rewarded-video handlers of the AppLovin, Mintegral, Facebook and
 * Chartboost networks. It keeps the request's and the show's callbacks, which the handler's SDK
 * listeners report to; overrides call super first.
 */
public abstract class FullscreenAdBase extends AdNetworkController {
    /** 1 interstitial, 2 rewarded video. */
    public final int adType;

    public FullscreenAdBase(int adType) {
        this.adType = adType;
    }

    @Override
    public void performRequest(GeneralAdRequestParams params, AdNetworkCallback requestHandler) {
        // Stored in the field inherited from AdNetworkController. A later request replaces it.
        this.requestHandler = requestHandler;
    }

    @Override
    public void performShow(AdNetworkShowParams params) {
        // The show's callback comes from the show params, not the request, so a request and its
        // show report to separate callbacks.
        this.showHandler = params.getAdNetworksShowCallback();
    }
}
