/*
 * Requests and shows AppLovin interstitials. performRequest checks for an SDK instance and posts
 * an AppLovinTask with action 0, which calls loadInterstitial on the main thread.
 * InterstitialAdLoadListener then passes the received AppLovinAd to requestAd. performShow unwraps
 * that ad from the response and shows it in an interstitial dialog, with this object as display
 * listener. The displayed and hidden callbacks then report the end of the show and the close.
 */
package ads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;

import adnetwork.AdNetworkError;
import adnetwork.AdNetworkResponse;
import callback.AdNetworkCallback;
import fullscreen.FullscreenAdBase;
import ir.tapsell.plus.MediationHelper;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import logging.Logger;

public final class AppLovinInterstitialAd extends FullscreenAdBase implements AppLovinAdDisplayListener {
    public static void loadInterstitial(AppLovinSdk sdk, GeneralAdRequestParams params, AppLovinAdLoadListener listener) {
        // The zone id picks which ad is loaded. The result comes only through the listener, never
        // as a return value.
        sdk.getAdService().loadNextAdForZoneId(params.getAdNetworkZoneId(), listener);
    }

    @Override
    public final void performRequest(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback callback) {
        super.performRequest(generalAdRequestParams, callback);
        Logger.info("AppLovinInterstitial", "requestInterstitialAd() Called.");
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(generalAdRequestParams.getActivity());
        // Without an SDK instance no task is posted, and the request ends with the "sdk not
        // initialized" error.
        if (appLovinSdk == null) {
            Logger.error("AppLovinInterstitial", "sdk not initialized");
            notifyError(new AdNetworkError(AdNetworkEnum.APPLOVIN, generalAdRequestParams.getAdNetworkZoneId(), "sdk not initialized"));
            return;
        }
        // Action 0 makes AppLovinTask load an interstitial with this SDK and these params. The
        // load is posted to the main thread rather than run inline.
        AppLovinTask task = new AppLovinTask(appLovinSdk, generalAdRequestParams, new InterstitialAdLoadListener(this, generalAdRequestParams.getAdNetworkZoneId()), 0);
        MediationHelper.runOnUiThread(task);
    }

    @Override
    public final void performShow(AdNetworkShowParams adNetworkShowParams) {
        super.performShow(adNetworkShowParams);
        Logger.info("AppLovinInterstitial", "showInterstitialAd() Called.");
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(adNetworkShowParams.getActivity());
        if (appLovinSdk == null) {
            Logger.error("AppLovinInterstitial", "sdk not initialized");
            notifyShowError(new AdNetworkError(AdNetworkEnum.APPLOVIN, adNetworkShowParams.getAdNetworkZoneId(), "sdk not initialized"));
            return;
        }
        // adOf unwraps whatever the load listener stored. A null or a foreign object fails the
        // check below and is reported as a type error.
        Object ad = AdNetworkResponse.adOf(adNetworkShowParams.getAdResponse());
        if (ad instanceof AppLovinAd) {
            // Each show creates a new dialog. Registering this object as display listener routes
            // adDisplayed and adHidden to this handler.
            AppLovinInterstitialAdDialog dialog = com.applovin.adview.AppLovinInterstitialAd.create(appLovinSdk, adNetworkShowParams.getActivity());
            dialog.setAdDisplayListener(this);
            dialog.showAndRender((AppLovinAd) ad);
            return;
        }
        AdNetworkEnum adNetworkEnum = AdNetworkEnum.APPLOVIN;
        Logger.info("AppLovinInterstitial", "The Ad Response Is Not Instance of " + adNetworkEnum.name());
        notifyShowError(new AdNetworkError(adNetworkEnum, adNetworkShowParams.getAdNetworkZoneId(), "The Ad Response Is Not Instance of " + adNetworkEnum.name()));
    }

    /**
     * The show counts as finished once the ad appears, not when it closes.
     */
    @Override
    public final void adDisplayed(AppLovinAd ad) {
        onShowFinished();
    }

    /**
     * The close is reported on its own, through the show callback, after the ad is hidden.
     */
    @Override
    public final void adHidden(AppLovinAd ad) {
        showHandler.onClosed();
    }

    /**
     * The int goes to the base class unchanged. AppLovinAdapter passes 1 for interstitials.
     */
    public AppLovinInterstitialAd(int i) {
        super(i);
    }
}
