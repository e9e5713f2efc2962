// Stand-in for the Mintegral SDK's banner view (com.mbridge.msdk.out.MBBannerView); an empty view.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.widget.FrameLayout;

import adsdk.StandInAds;

public final class MBBannerView extends FrameLayout {
    private String placementId;
    private BannerAdListener listener;

    public MBBannerView(Activity activity) {
        super(activity);
    }

    /**
     * The size and unitId are ignored, and nothing is ever drawn, unlike the real banner.
     */
    public void init(BannerSize size, String placementId, String unitId) {
        this.placementId = placementId;
    }

    /**
     * Ignored; the real banner refreshes on this interval.
     */
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInAds.load(MBridgeSDKFactory.getMBridgeSDK().initialized ? placementId : null, () -> listener.onLoaded(placementId), message -> listener.onLoadFailed(placementId, message));
    }
}
