// Stand-in for the Mintegral SDK's interstitial-video listener (com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener).
package com.mbridge.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
    void onLoaded(String placementId);

    void onLoadFailed(String placementId, String message);

    void onShown(String placementId);

    void onClosed(String placementId);
}
