package androidx.constraintlayout.helper.widget;

import ads.mintegral.MintegralInterstitial;
import ads.mintegral.MintegralRewardedVideo;

/**
 * Tasks of one slot, chosen by type. Case 14 is the mediation's; the Tapsell banner (13), the
 * Mintegral network (15, 16) and the ad repository (17) add their cases to this switch.
 */
public final class OneArgumentTask implements Runnable {
    public final int type;
    public final Object value;

    /**
     * The meaning of value depends on type. Each case below casts it to the class its comment
     * names.
     */
    public OneArgumentTask(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void run() {
        // A value of the wrong class for its case throws ClassCastException. A type with no case
        // does nothing.
        switch (type) {
            case 13:
                // A Tapsell banner view that was not placed is dropped.
                ((ir.tapsell.sdk.bannerads.TapsellBannerView) value).destroy();
                break;
            case 14:
                // Runs the wrapped task.
                ((Runnable) value).run();
                break;
            case 15:
                // Mintegral shows its loaded interstitial video.
                ((MintegralInterstitial) value).showInterstitialVideo();
                break;
            case 16:
                // Mintegral shows its loaded rewarded video.
                ((MintegralRewardedVideo) value).showRewardedVideo();
                break;
            case 17:
                // The repository hands its oldest unused ad to its listener.
                ir.tapsell.sdk.repository.RepositoryManager.runCallbacks((ir.tapsell.sdk.repository.RepositoryManager) value);
                break;
        }
    }
}
