/*
 * Loads and shows AdMob full-screen ads for the mediation. performRequest first lets the base
 * class handle the request, then loads a rewarded ad for adType 2 or an interstitial otherwise. A
 * loaded ad is wrapped in an AdNetworkResponse for requestAd, and a load error becomes an
 * AdNetworkError for notifyError. performShow takes the ad back out of the show's response,
 * attaches callbacks that report display and close, and shows it; with no ad it reports a show
 * error.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import adnetwork.AdNetworkError;
import adnetwork.AdNetworkResponse;
import callback.AdNetworkCallback;
import fullscreen.FullscreenAdBase;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * AdMob interstitial (1) and rewarded-video (2) handler: loads the zone's ad through Mobile Ads
 * and reports the load to the request, the display, reward and close to the show.
 */
public final class AdMobFullscreenAd extends FullscreenAdBase {
    public AdMobFullscreenAd(int adType) {
        super(adType);
    }

    @Override
    public final void performRequest(GeneralAdRequestParams params, AdNetworkCallback callback) {
        super.performRequest(params, callback);
        // A default request with no extra targeting, used by whichever of the two loads runs.
        AdRequest request = new AdRequest.Builder().build();
        // Any adType other than 2, not only 1, loads an interstitial.
        if (adType == 2) {
            RewardedAd.load(params.getActivity(), params.getAdNetworkZoneId(), request, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    requestAd(new AdNetworkResponse(ad));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    notifyError(new AdNetworkError(AdNetworkEnum.AD_MOB, params.getAdNetworkZoneId(), error.getMessage()));
                }
            });
        } else {
            InterstitialAd.load(params.getActivity(), params.getAdNetworkZoneId(), request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    requestAd(new AdNetworkResponse(ad));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    notifyError(new AdNetworkError(AdNetworkEnum.AD_MOB, params.getAdNetworkZoneId(), error.getMessage()));
                }
            });
        }
    }

    @Override
    public final void performShow(AdNetworkShowParams params) {
        super.performShow(params);
        // One callback serves both ad kinds, and it is set before show() so no display or dismiss
        // event is missed.
        FullScreenContentCallback events = new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Display of the content counts as the show finishing; the close is reported
                // separately, when the user dismisses the ad.
                onShowFinished();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                showHandler.onClosed();
            }
        };
        // adOf gives null when the response is not an AdNetworkResponse, which falls to the error
        // branch below, as does an ad of any other type.
        Object ad = AdNetworkResponse.adOf(params.getAdResponse());
        if (ad instanceof RewardedAd) {
            ((RewardedAd) ad).setFullScreenContentCallback(events);
            ((RewardedAd) ad).show(params.getActivity(), reward -> showHandler.onRewarded());
        } else if (ad instanceof InterstitialAd) {
            ((InterstitialAd) ad).setFullScreenContentCallback(events);
            ((InterstitialAd) ad).show(params.getActivity());
        } else {
            notifyShowError(new AdNetworkError(AdNetworkEnum.AD_MOB, params.getAdNetworkZoneId(), "Ad is not ready"));
        }
    }
}
