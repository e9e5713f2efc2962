// Stand-in for Audience Network's interstitial listener (com.facebook.ads.InterstitialAdListener).
package com.facebook.ads;

public interface InterstitialAdListener {
    void onAdLoaded(String placementId);

    void onError(String placementId, String message);

    void onDisplayed(String placementId);

    void onDismissed(String placementId);
}
