/*
 * Caches and shows Chartboost rewarded videos. performRequest caches a video for the request's
 * zone id. performShow confirms the video is cached and reinstalls its ChartboostRewardedDelegate
 * if the SDK's global delegate was replaced. It then posts a ShowTask of type 1 to the UI thread.
 * A video that is not cached for the zone ends in notifyShowError.
 */
package app.chartboost;

import com.chartboost.sdk.Chartboost;

import ir.tapsell.plus.MediationHelper;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import adnetwork.AdNetworkError;
import fullscreen.FullscreenAdBase;
import callback.AdNetworkCallback;
import logging.Logger;

public final class ChartboostRewardedVideo extends FullscreenAdBase {
    /**
     * Set by installDelegate, which requestRewardedVideo calls right after construction.
     */
    public ChartboostRewardedDelegate delegate;

    public final void installDelegate() {
        ChartboostRewardedDelegate chartboostRewardedDelegate = new ChartboostRewardedDelegate(this);
        this.delegate = chartboostRewardedDelegate;
        // Overwrites the SDK's single delegate, including one installed by an interstitial
        // handler.
        Chartboost.setDelegate(chartboostRewardedDelegate);
    }

    public static void showRewardedVideo(AdNetworkShowParams adNetworkShowParams) {
        // Runs on the UI thread through ShowTask.run.
        Chartboost.showRewardedVideo(adNetworkShowParams.getAdNetworkZoneId());
    }

    @Override
    public final void performRequest(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback callback) {
        super.performRequest(generalAdRequestParams, callback);
        Logger.info("ChartboostRewardedVideo", "requestRewardedVideoAd() Called.");
        // performShow() must use the same zone id, or hasRewardedVideo returns false.
        Chartboost.cacheRewardedVideo(generalAdRequestParams.getAdNetworkZoneId());
    }

    @Override
    public final void performShow(AdNetworkShowParams adNetworkShowParams) {
        super.performShow(adNetworkShowParams);
        Logger.info("ChartboostRewardedVideo", "show");
        if (Chartboost.hasRewardedVideo(adNetworkShowParams.getAdNetworkZoneId())) {
            // Keeps the reward and dismissal callbacks for this show on this handler.
            if (!Chartboost.getDelegate().equals(this.delegate)) {
                installDelegate();
            }
            MediationHelper.runOnUiThread(new ShowTask(adNetworkShowParams, 1));
            return;
        }
        Logger.error("ChartboostRewardedVideo", "Ad is not ready");
        notifyShowError(new AdNetworkError(AdNetworkEnum.CHARTBOOST, adNetworkShowParams.getAdNetworkZoneId(), "Ad is not ready"));
    }

    public ChartboostRewardedVideo(int i) {
        super(i);
    }
}
