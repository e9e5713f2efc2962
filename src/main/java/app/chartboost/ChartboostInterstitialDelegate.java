package app.chartboost;

import com.chartboost.sdk.ChartboostDelegate;

import adnetwork.AdNetworkError;
import adnetwork.AdNetworkResponse;
import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * Delegate installed by ChartboostInterstitial. Its identity is compared in performShow() to detect
 * replacement. It reports the cache to the request, and the display and dismissal to the show.
 */
public final class ChartboostInterstitialDelegate extends ChartboostDelegate {
    public final ChartboostInterstitial handler;

    public ChartboostInterstitialDelegate(ChartboostInterstitial handler) {
        this.handler = handler;
    }

    @Override
    public final void didCacheAd(String location) {
        handler.requestAd(new AdNetworkResponse(location));
    }

    @Override
    public final void didFailToLoadAd(String location, String error) {
        handler.notifyError(new AdNetworkError(AdNetworkEnum.CHARTBOOST, location, error));
    }

    @Override
    public final void didDisplayAd(String location) {
        handler.onShowFinished();
    }

    @Override
    public final void didDismissAd(String location) {
        handler.showHandler.onClosed();
    }
}
