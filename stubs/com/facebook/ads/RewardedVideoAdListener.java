// Stand-in for Audience Network's rewarded-video listener (com.facebook.ads.RewardedVideoAdListener).
package com.facebook.ads;

/**
 * The real listener's methods take Ad and AdError objects, not ids.
 */
public interface RewardedVideoAdListener {
    void onAdLoaded(String placementId);

    void onError(String placementId, String message);

    void onDisplayed(String placementId);

    void onCompleted(String placementId);

    void onClosed(String placementId);
}
