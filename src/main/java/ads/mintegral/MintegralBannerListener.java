package ads.mintegral;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;

import adnetwork.AdNetworkError;
import adnetwork.AdNetworkResponse;
import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * This is attached to each banner view before load. A loaded view is kept for the banner's show; a
 * failure is the banner's request error.
 */
public final class MintegralBannerListener implements BannerAdListener {
    public final MintegralStandardBanner banner;
    public final MBBannerView view;

    public MintegralBannerListener(MintegralStandardBanner banner, MBBannerView view) {
        this.banner = banner;
        this.view = view;
    }

    @Override
    public final void onLoaded(String placementId) {
        banner.requestAd(new AdNetworkResponse(view));
    }

    @Override
    public final void onLoadFailed(String placementId, String message) {
        banner.notifyError(new AdNetworkError(AdNetworkEnum.MINTEGRAL, placementId, message));
    }
}
