package ads.mintegral;

import com.mbridge.msdk.out.RewardVideoListener;

import adnetwork.AdNetworkError;
import adnetwork.AdNetworkResponse;
import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * This is attached to each rewarded-video handler before load. It reports the load to the request
 * and the video's show, reward and close to the show.
 */
public final class MintegralRewardVideoListener implements RewardVideoListener {
    public final MintegralRewardedVideo ad;

    public MintegralRewardVideoListener(MintegralRewardedVideo ad) {
        this.ad = ad;
    }

    @Override
    public final void onLoaded(String placementId) {
        ad.requestAd(new AdNetworkResponse(ad.handler));
    }

    @Override
    public final void onLoadFailed(String placementId, String message) {
        ad.notifyError(new AdNetworkError(AdNetworkEnum.MINTEGRAL, placementId, message));
    }

    @Override
    public final void onShown(String placementId) {
        ad.onShowFinished();
    }

    @Override
    public final void onRewarded(String placementId) {
        ad.showHandler.onRewarded();
    }

    @Override
    public final void onClosed(String placementId) {
        ad.showHandler.onClosed();
    }
}
