package app.facebook;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import adnetwork.AdNetworkError;
import adnetwork.AdNetworkResponse;
import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * Listener attached to each InterstitialAd before it loads. It reports the load to the request,
 * and the display and dismissal to the show.
 */
public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final FacebookInterstitial handler;
    public final InterstitialAd ad;

    public FacebookInterstitialListener(FacebookInterstitial handler, InterstitialAd ad) {
        this.handler = handler;
        this.ad = ad;
    }

    @Override
    public final void onAdLoaded(String placementId) {
        handler.requestAd(new AdNetworkResponse(ad));
    }

    @Override
    public final void onError(String placementId, String message) {
        handler.notifyError(new AdNetworkError(AdNetworkEnum.FACEBOOK, placementId, message));
    }

    @Override
    public final void onDisplayed(String placementId) {
        handler.onShowFinished();
    }

    @Override
    public final void onDismissed(String placementId) {
        handler.showHandler.onClosed();
    }
}
