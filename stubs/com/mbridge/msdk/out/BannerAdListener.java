// Stand-in for the Mintegral SDK's banner listener (com.mbridge.msdk.out.BannerAdListener).
package com.mbridge.msdk.out;

public interface BannerAdListener {
    void onLoaded(String placementId);

    void onLoadFailed(String placementId, String message);
}
