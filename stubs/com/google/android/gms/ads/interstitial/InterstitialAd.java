// Stand-in for Google Mobile Ads' interstitial ad (com.google.android.gms.ads.interstitial.InterstitialAd).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import adsdk.StandInAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    private final StandInAd ad;
    private FullScreenContentCallback callback;

    private InterstitialAd(StandInAd ad) {
        this.ad = ad;
    }

    /**
     * The context and request are ignored here, unlike the real SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        InterstitialAd interstitialAd = new InterstitialAd(new StandInAd(adUnitId));
        interstitialAd.ad.load(true, () -> loadCallback.onAdLoaded(interstitialAd), message -> loadCallback.onAdFailedToLoad(new LoadAdError(message)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // Throws if no callback was set, since callback::... needs a non-null callback; the real
        // ad shows without one.
        ad.play(callback::onAdShowedFullScreenContent, callback::onAdDismissedFullScreenContent);
    }
}
