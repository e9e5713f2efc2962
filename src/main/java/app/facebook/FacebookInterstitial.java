/*
 * Loads and shows Audience Network interstitials. performRequest creates an InterstitialAd for the
 * request's activity and zone id. It attaches a FacebookInterstitialListener that holds both this
 * handler and the ad, and then starts loading. When loading succeeds, the listener wraps the ad
 * object in an AdNetworkResponse. performShow later takes that ad back out of the response with
 * AdNetworkResponse.adOf and calls show() on it.
 */
package app.facebook;

import com.facebook.ads.InterstitialAd;

import adnetwork.AdNetworkError;
import adnetwork.AdNetworkResponse;
import fullscreen.FullscreenAdBase;
import callback.AdNetworkCallback;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import logging.Logger;
import util.ConsentUtils;

public final class FacebookInterstitial extends FullscreenAdBase {
    @Override
    public final void performRequest(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback callback) {
        super.performRequest(generalAdRequestParams, callback);
        Logger.info("FacebookInterstitial", "requestInterstitial");
        // A new ad object is built for each request, so loads never share state.
        InterstitialAd interstitialAd = new InterstitialAd(generalAdRequestParams.getActivity(), generalAdRequestParams.getAdNetworkZoneId());
        FacebookInterstitialListener listener = new FacebookInterstitialListener(this, interstitialAd);
        // The listener is attached before loadAd so the load result reaches this handler.
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd();
    }

    @Override
    public final void performShow(AdNetworkShowParams adNetworkShowParams) {
        super.performShow(adNetworkShowParams);
        Logger.info("FacebookInterstitial", "show");
        // Runs after the base performShow() and processes the consent data in the ad response.
        // Then the ad the request loaded is shown; without one the show fails.
        ConsentUtils.checkAdapter(adNetworkShowParams.getAdResponse());
        Object ad = AdNetworkResponse.adOf(adNetworkShowParams.getAdResponse());
        // A response with no InterstitialAd, or a false return from show(), both report the same
        // "Ad is not ready" error.
        if (!(ad instanceof InterstitialAd) || !((InterstitialAd) ad).show()) {
            notifyShowError(new AdNetworkError(AdNetworkEnum.FACEBOOK, adNetworkShowParams.getAdNetworkZoneId(), "Ad is not ready"));
        }
    }

    public FacebookInterstitial(int i) {
        super(i);
    }
}
