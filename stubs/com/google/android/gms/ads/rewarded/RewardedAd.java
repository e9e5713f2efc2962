// Stand-in for Google Mobile Ads' rewarded ad (com.google.android.gms.ads.rewarded.RewardedAd).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import adsdk.StandInAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    private final StandInAd ad;
    private FullScreenContentCallback callback;

    private RewardedAd(StandInAd ad) {
        this.ad = ad;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        RewardedAd rewardedAd = new RewardedAd(new StandInAd(adUnitId));
        rewardedAd.ad.load(true, () -> loadCallback.onAdLoaded(rewardedAd), message -> loadCallback.onAdFailedToLoad(new LoadAdError(message)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // An unset callback throws here, unlike the real RewardedAd; the RewardItem given is
        // empty, while the real one has getType and getAmount.
        ad.play(callback::onAdShowedFullScreenContent, () -> rewardListener.onUserEarnedReward(new RewardItem() {
        }), callback::onAdDismissedFullScreenContent);
    }
}
