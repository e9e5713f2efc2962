package adnetwork.bridge;

import adnetwork.AdNetworkError;
import adnetwork.AdShowListener;

import callback.AdCallback;

import ir.tapsell.plus.adNetworks.tapsell.i_2;
import ir.tapsell.plus.b;
import ir.tapsell.plus.m_2;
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
    public AdCallback requestHandler;

    /*Show Handler*/
    public AdShowListener showHandler;


    public abstract void performRequest(GeneralAdRequestParams adRequestParams, AdCallback adNetworkRequestHandler);

    public abstract void performShow(AdNetworkShowParams adNetworkShowParams);

    /**
     * Called when the AdNetwork has delivered an ad response; passes it on to the request handler.
     *
     * @param tapsellAdResponse the ad response.
     **/
    public final void requestAd(i_2 tapsellAdResponse) {
        // A response with no request handler is dropped.
        if (this.requestHandler == null)
            return;
        String zoneId = (String) this.requestHandler.zoneId;
        // Assumes the handler's params hold GeneralAdRequestParams; other types throw
        // ClassCastException.
        GeneralAdRequestParams adRequestParams = (GeneralAdRequestParams) this.requestHandler.params;
        m_2.h(new b(this.requestHandler, zoneId, adRequestParams, tapsellAdResponse, 2));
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
        // showHandler is declared as AdShowListener but must also be an AdCallback, or the cast
        // below throws ClassCastException.
        if (this.showHandler == null)
            return;
        ((AdCallback) this.showHandler).onError(adNetworkError);
    }

    /**
     * This will handle whatever that is needed to be done when ad show is finished
     **/
    public final void onShowFinished() {
        // No show handler means nothing is reported or reset.
        if (this.showHandler == null)
            return;
        AdCallback callback = (AdCallback) this.showHandler;
        // Assumes callback.manager is a WaterfallManager and callback.params a ShowParameter.
        WaterfallManager waterfallManager = (WaterfallManager) callback.manager;
        String zoneLocalId = ((ShowParameter) callback.params).getZoneLocalId();
        String zoneId = ((ShowParameter) callback.params).getZoneModel().getZoneId();
        // The shown report goes through the WaterfallManager singleton, while the state changes
        // below go to the callback's own manager.
        WaterfallManager.getInstance().reportShown(zoneLocalId, zoneId);
        ShowParameter showParameter = (ShowParameter) callback.params;
        // State is set to FINISHED before resetZone, so the zone is reset only after this show is
        // recorded.
        waterfallManager.setRequestState(showParameter.getZoneLocalId(), RequestStateEnum.FINISHED);
        waterfallManager.resetZone(showParameter.getZoneLocalId());
        m_2.h(new ir.tapsell.plus.d_2(showParameter, 1));
    }
}
