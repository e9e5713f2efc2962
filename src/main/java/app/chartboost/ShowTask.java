package app.chartboost;

import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * Deferred show call, handed to MediationHelper.runOnUiThread by the performShow() methods.
 */
public final class ShowTask implements Runnable {

    // 0 shows an interstitial, any other value a rewarded video
    public final int type;
    public final AdNetworkShowParams params;

    public ShowTask(AdNetworkShowParams adNetworkShowParams, int i) {
        this.type = i;
        this.params = adNetworkShowParams;
    }

    @Override
    public final void run() {
        // Interstitials pass 0 and rewarded videos pass 1. These differ from the 1 and 2 given to
        // FullscreenAdBase.
        switch(this.type) {
            case 0:
                ChartboostInterstitial.showInterstitial(this.params);
                break;
            default:
                ChartboostRewardedVideo.showRewardedVideo(this.params);
        }
    }
}
