package videoad;

import adnetwork.bridge.AdNetworkController;
import callback.AdNetworkCallback;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkNativeVideoShowParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * Handlers of video ads (rewarded, interstitial, native video). A request keeps its callback, a
 * show its callback; a native video show goes on to showNativeVideo, and its end is the ad opened.
 */
public abstract class AdNetworkVideoBase extends AdNetworkController {
    /** The variant the network makes the handler with (2: rewarded and interstitial, 0: native video). */
    public final int variant;

    public AdNetworkVideoBase(int variant) {
        this.variant = variant;
    }

    /**
     * Only the request callback is kept here; nothing is fetched.
     */
    @Override
    public void performRequest(GeneralAdRequestParams adRequestParams, AdNetworkCallback adNetworkRequestHandler) {
        this.requestHandler = adNetworkRequestHandler;
    }

    /**
     * prepareShow stores the show callback before showNativeVideo can run. Params that are not
     * native video stop after that step.
     */
    @Override
    public void performShow(AdNetworkShowParams adNetworkShowParams) {
        prepareShow(adNetworkShowParams);
        if (adNetworkShowParams instanceof AdNetworkNativeVideoShowParams) {
            showNativeVideo((AdNetworkNativeVideoShowParams) adNetworkShowParams);
        }
    }

    public void prepareShow(AdNetworkShowParams showParams) {
        this.showHandler = showParams.getAdNetworksShowCallback();
    }

    /**
     * Does nothing unless overridden.
     */
    public void showNativeVideo(AdNetworkNativeVideoShowParams showParams) {
    }

    /**
     * The params are not read; the end of a native video is reported as the show finishing.
     */
    public void finishNativeVideoShow(AdNetworkNativeVideoShowParams showParams) {
        onShowFinished();
    }
}
