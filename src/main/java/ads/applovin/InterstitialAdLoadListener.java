package ads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import adnetwork.AdNetworkError;
import adnetwork.AdNetworkResponse;
import ir.tapsell.plus.model.AdNetworkEnum;
import logging.Logger;

/**
 * Logs load results and reports them to the interstitial handler: the received ad is kept for the
 * show, a failure is a request error.
 */
public final class InterstitialAdLoadListener implements AppLovinAdLoadListener {
    public final AppLovinInterstitialAd handler;
    public final String zoneId;

    public InterstitialAdLoadListener(AppLovinInterstitialAd handler, String zoneId) {
        this.handler = handler;
        this.zoneId = zoneId;
    }

    @Override
    public final void adReceived(AppLovinAd appLovinAd) {
        Logger.info("AppLovinInterstitial", "onInterstitialAdReady(" + appLovinAd + ")");
        handler.requestAd(new AdNetworkResponse(appLovinAd));
    }

    @Override
    public final void failedToReceiveAd(int i) {
        Logger.info("AppLovinInterstitial", "onInterstitialAdRequestFailed(" + i + ")");
        handler.notifyError(new AdNetworkError(AdNetworkEnum.APPLOVIN, zoneId, "onInterstitialAdRequestFailed(" + i + ")"));
    }
}
