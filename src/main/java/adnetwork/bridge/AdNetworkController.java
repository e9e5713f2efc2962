package adnetwork.bridge;

import adnetwork.AdNetworkError;
import adnetwork.ActivityHolder;

import callback.AdNetworkCallback;

import ir.tapsell.plus.AdNetworkCallbackTask;
import ir.tapsell.plus.MediationHelper;
import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.model.show.ShowParameter;

import app.waterfall.WaterfallManager;

/**
 * This class helps the implementations divide the corresponding ad type handlers.
 * Each AdNetwork have 2 kind of handlers.
 * 1. requestHandler
 * 2. showHandler
 */
public abstract class AdNetworkController {

    /*Request Handler*/
    public AdNetworkCallback requestHandler;

    /*Show Handler*/
    public AdNetworkCallback showHandler;


    public abstract void performRequest(GeneralAdRequestParams adRequestParams, AdNetworkCallback adNetworkRequestHandler);

    public abstract void performShow(AdNetworkShowParams adNetworkShowParams);

    /**
     * Called when the AdNetwork has delivered an ad response; passes it on to the request handler.
     *
     * @param tapsellAdResponse the ad response.
     **/
    public final void requestAd(ActivityHolder tapsellAdResponse) {
        // A response with no request handler is dropped.
        if (this.requestHandler == null)
            return;
        String zoneId = (String) this.requestHandler.zoneId;
        // Assumes the handler's params hold GeneralAdRequestParams; other types throw
        // ClassCastException.
        GeneralAdRequestParams adRequestParams = (GeneralAdRequestParams) this.requestHandler.params;
        MediationHelper.runOnUiThread(new AdNetworkCallbackTask(this.requestHandler, zoneId, adRequestParams, tapsellAdResponse, 2));
    }

    /**
     * Reports a request error to the request handler.
     **/
    public final void notifyError(AdNetworkError adNetworkError) {
        // With no request handler the error is dropped.
        if (this.requestHandler == null)
            return;
        this.requestHandler.onError(adNetworkError);
    }

    /**
     * Reports a showing error to the show handler.
     **/
    public final void notifyShowError(AdNetworkError adNetworkError) {
        if (this.showHandler == null)
            return;
        this.showHandler.onError(adNetworkError);
    }

    /**
     * This will handle whatever that is needed to be done when ad show is finished
     **/
    public final void onShowFinished() {
        // No show handler means nothing is reported or reset.
        if (this.showHandler == null)
            return;
        AdNetworkCallback callback = this.showHandler;
        // Assumes callback.manager is a WaterfallManager and callback.params a ShowParameter.
        WaterfallManager waterfallManager = (WaterfallManager) callback.manager;
        String zoneLocalId = ((ShowParameter) callback.params).getZoneLocalId();
        String zoneId = ((ShowParameter) callback.params).getZoneModel().getZoneId();
        // The win is marked on the WaterfallManager singleton and the impression report sent, while
        // the state changes below go to the callback's own manager.
        WaterfallManager.getInstance().onZoneWon(zoneLocalId, zoneId);
        waterfallManager.reportZoneRelease(zoneLocalId);
        ShowParameter showParameter = (ShowParameter) callback.params;
        // State is set to FINISHED before createZoneTrackers, so the zone is reset only after this
        // show is recorded.
        waterfallManager.setRequestState(showParameter.getZoneLocalId(), RequestStateEnum.FINISHED);
        waterfallManager.createZoneTrackers(showParameter.getZoneLocalId());
        MediationHelper.runOnUiThread(new ir.tapsell.plus.ShowListenerTask(showParameter, 1));
    }
}
