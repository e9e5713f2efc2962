package app.facebook;

import com.facebook.ads.InterstitialAd;

import adtype.BaseAd;
import callback.AdCallback;
import consent.ConsentUtils;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import logging.Logger;

/**
 * Facebook interstitial handler. Each request builds a new InterstitialAd for the zone id.
 */
public final class FacebookInterstitial extends BaseAd {
    @Override
    public final void requestAd(GeneralAdRequestParams generalAdRequestParams, AdCallback callback) {
        super.requestAd(generalAdRequestParams, callback);
        Logger.logInfo("FacebookInterstitial", "requestInterstitial");
        InterstitialAd interstitialAd = new InterstitialAd(generalAdRequestParams.getActivity(), generalAdRequestParams.getAdNetworkZoneId());
        FacebookInterstitialListener listener = new FacebookInterstitialListener();
        // The listener is set before loadAd so load callbacks reach it.
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd();
    }

    @Override
    public final void show(AdNetworkShowParams adNetworkShowParams) {
        super.show(adNetworkShowParams);
        Logger.logInfo("FacebookInterstitial", "show");
        // Runs after the base show() and processes the consent data in the ad response.
        ConsentUtils.processAdResponse(adNetworkShowParams.getAdResponse());
        throw null;
    }

    public FacebookInterstitial(int i) {
        super(i);
    }
}
