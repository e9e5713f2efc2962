/*
 * Caches and shows Chartboost interstitials. Both performRequest and performShow run the
 * FullscreenAdBase step first. Results come back through a ChartboostInterstitialDelegate, which
 * installDelegate makes the SDK's single global delegate. Another handler may replace that
 * delegate between request and show. For that reason, performShow reinstalls this handler's
 * delegate before it posts a ShowTask to the UI thread.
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

public final class ChartboostInterstitial extends FullscreenAdBase {
    /**
     * Set by installDelegate, which requestInterstitial calls right after construction; it stays
     * null until then.
     */
    public ChartboostInterstitialDelegate delegate;

    public final void installDelegate() {
        ChartboostInterstitialDelegate chartboostInterstitialDelegate = new ChartboostInterstitialDelegate(this);
        this.delegate = chartboostInterstitialDelegate;
        // The SDK keeps one delegate, so this call replaces any delegate that another Chartboost
        // handler set.
        Chartboost.setDelegate(chartboostInterstitialDelegate);
    }

    public static void showInterstitial(AdNetworkShowParams adNetworkShowParams) {
        // Reached through ShowTask.run, after performShow has posted the task with
        // MediationHelper.runOnUiThread.
        Chartboost.showInterstitial(adNetworkShowParams.getAdNetworkZoneId());
    }

    @Override
    public final void performRequest(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback callback) {
        super.performRequest(generalAdRequestParams, callback);
        Logger.info("ChartboostInterstitial", "requestInterstitialAd() Called.");
        // performShow() checks the zone id from its own params. It must equal this one for the cached ad
        // to be found.
        Chartboost.cacheInterstitial(generalAdRequestParams.getAdNetworkZoneId());
    }

    @Override
    public final void performShow(AdNetworkShowParams adNetworkShowParams) {
        super.performShow(adNetworkShowParams);
        Logger.info("ChartboostInterstitial", "showInterstitialAd() Called.");
        // An ad not cached for this zone is reported through notifyShowError, and nothing is posted.
        if (Chartboost.hasInterstitial(adNetworkShowParams.getAdNetworkZoneId())) {
            // Reinstalling makes the display and dismissal callbacks for this show reach this
            // handler, not the last handler that requested an ad.
            if (!Chartboost.getDelegate().equals(this.delegate)) {
                installDelegate();
            }
            MediationHelper.runOnUiThread(new ShowTask(adNetworkShowParams, 0));
            return;
        }
        Logger.error("ChartboostInterstitial", "Ad is not ready");
        notifyShowError(new AdNetworkError(AdNetworkEnum.CHARTBOOST, adNetworkShowParams.getAdNetworkZoneId(), "Ad is not ready"));
    }

    public ChartboostInterstitial(int i) {
        super(i);
    }
}
