// Stand-in for the Mintegral SDK's rewarded-video listener (com.mbridge.msdk.out.RewardVideoListener).
package com.mbridge.msdk.out;

public interface RewardVideoListener {
    void onLoaded(String placementId);

    void onLoadFailed(String placementId, String message);

    void onShown(String placementId);

    void onRewarded(String placementId);

    void onClosed(String placementId);
}
