/*
 * Forwards RewardedVideoAd events to its FacebookRewardedVideo handler. A loaded ad is wrapped in
 * an AdNetworkResponse and passed to requestAd. A load error becomes an AdNetworkError for
 * notifyError. Display goes to onShowFinished, while completion and close go to the show handler's
 * onRewarded and onClosed.
 */
package app.facebook;

import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import adnetwork.AdNetworkError;
import adnetwork.AdNetworkResponse;
import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * Listener attached to each RewardedVideoAd before it loads. It reports the load to the request,
 * and the display, reward and close to the show.
 */
public final class FacebookRewardedListener implements RewardedVideoAdListener {
    public final FacebookRewardedVideo handler;
    /**
     * The ad object this listener is attached to; onAdLoaded passes this object, not the placement
     * id, so performShow can later call show() on it.
     */
    public final RewardedVideoAd ad;

    public FacebookRewardedListener(FacebookRewardedVideo handler, RewardedVideoAd ad) {
        this.handler = handler;
        this.ad = ad;
    }

    @Override
    public final void onAdLoaded(String placementId) {
        handler.requestAd(new AdNetworkResponse(ad));
    }

    @Override
    public final void onError(String placementId, String message) {
        // The placement id serves as the zone id in the error.
        handler.notifyError(new AdNetworkError(AdNetworkEnum.FACEBOOK, placementId, message));
    }

    @Override
    public final void onDisplayed(String placementId) {
        handler.onShowFinished();
    }

    @Override
    public final void onCompleted(String placementId) {
        // The reward is granted only on completion; closing early calls only onClosed.
        handler.showHandler.onRewarded();
    }

    @Override
    public final void onClosed(String placementId) {
        handler.showHandler.onClosed();
    }
}
