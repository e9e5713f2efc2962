package nativead;

import adnetwork.bridge.AdNetworkController;
import ir.tapsell.plus.model.show.AdNetworkNativeShowParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * Handlers of native banners: the app lays the ad out itself, so a show of a valid response is
 * the ad opened.
 */
public abstract class AdNetworkNativeBase extends AdNetworkController {

    public abstract boolean isValidResponse(AdNetworkNativeShowParams showParams);

    @Override
    public void performShow(AdNetworkShowParams showParams) {
        // The handler is stored before the check, so it stays set even when the show is not
        // finished.
        this.showHandler = showParams.getAdNetworksShowCallback();
        // Parameters of another kind, or an invalid response, end the show without a callback.
        if (showParams instanceof AdNetworkNativeShowParams && isValidResponse((AdNetworkNativeShowParams) showParams)) {
            onShowFinished();
        }
    }
}
