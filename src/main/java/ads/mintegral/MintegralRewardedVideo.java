/*
 * Runs one Mintegral rewarded video for a zone. performRequest requires a unitId extra and then
 * posts a task to the UI thread, or else reports a request error. loadRewardedVideo builds the
 * MBridge handler, attaches a MintegralRewardVideoListener that forwards load, show, reward and
 * close events, and starts the load. performShow requires an existing, ready handler before it
 * posts a show task. The handler field links load, listener and show, so showing works only after
 * a load has created it.
 */
package ads.mintegral;

import adnetwork.AdNetworkError;

import fullscreen.FullscreenAdBase;

import logging.Logger;

import callback.AdNetworkCallback;

import android.util.Log;

import com.mbridge.msdk.out.MBRewardVideoHandler;

import ir.tapsell.plus.MediationHelper;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public final class MintegralRewardedVideo extends FullscreenAdBase {
    /**
     * Stays null until loadRewardedVideo runs; the listener passes it back as the loaded response.
     */
    public MBRewardVideoHandler handler;

    public MintegralRewardedVideo(int adType) {
        super(adType);
    }

    @Override
    public final void performRequest(GeneralAdRequestParams params, AdNetworkCallback requestHandler) {
        // The superclass handling comes before the unit id check, so failed requests go through it
        // too.
        super.performRequest(params, requestHandler);
        String TAG = "MintegralRewardedVideo";
        Logger.log(Log.DEBUG, Logger.tag(TAG), "requestRewardedVideoAd() Called.", null);
        // A null extras map, an absent key and a null value are all treated as a missing unit id.
        if (params.getExtraParams() != null && params.getExtraParams().get("unitId") != null) {
            // The task carries this ad and the params to the UI thread; no result is reported from
            // here on this path.
            MediationHelper.runOnUiThread(new androidx.constraintlayout.motion.widget.TwoArgumentTask(13, this, params));
        } else {
            String errorMsg = "onRequestFailed: couldn't find unit id.";
            Logger.error(TAG, errorMsg);
            AdNetworkError adNetworkError = new AdNetworkError(AdNetworkEnum.MINTEGRAL, params.getAdNetworkZoneId(), errorMsg);
            notifyError(adNetworkError);
        }
    }

    @Override
    public final void performShow(AdNetworkShowParams showParams) {
        super.performShow(showParams);
        String TAG = "MintegralRewardedVideo";
        Logger.info(TAG, "showRewardedVideoAd() called.");

        // Showing before any load leaves handler null, which becomes a show error instead of an
        // exception.
        if (handler == null) {
            String errorMsg = "Trying to show ad before requesting.";
            Logger.error(TAG, errorMsg);
            AdNetworkError adNetworkError = new AdNetworkError(AdNetworkEnum.MINTEGRAL, showParams.getAdNetworkZoneId(), "Trying to show ad before requesting it.");
            notifyShowError(adNetworkError);
            return;
        }

        // A handler that exists but is not ready also ends in a show error, and no task is posted.
        if (!handler.isReady()) {
            String errorMsg = "Ad is not ready.";
            Logger.error(TAG, errorMsg);
            AdNetworkError adNetworkError = new AdNetworkError(AdNetworkEnum.MINTEGRAL, showParams.getAdNetworkZoneId(), "Ad is not ready");
            notifyShowError(adNetworkError);
            return;
        }

        MediationHelper.runOnUiThread(new androidx.constraintlayout.helper.widget.OneArgumentTask(16, this));
    }

    /**
     * This replaces any earlier handler. It relies on performRequest having checked that "unitId" is
     * present.
     */
    public final void loadRewardedVideo(GeneralAdRequestParams params) {
        handler = new MBRewardVideoHandler(params.getActivity(), params.getAdNetworkZoneId(), (String) params.getExtraParams().get("unitId"));
        // The listener is attached before load, so load success or failure is reported back to
        // this ad.
        handler.setRewardVideoListener(new MintegralRewardVideoListener(this));
        handler.load();
    }

    /**
     * Callers must ensure handler is non-null and ready, as performShow checks.
     */
    public final void showRewardedVideo() {
        handler.show();
    }
}
