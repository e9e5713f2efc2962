// Stand-in for Chartboost's delegate (com.chartboost.sdk.ChartboostDelegate): every event is ignored unless overridden.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
    public void didCacheAd(String location) {
    }

    public void didFailToLoadAd(String location, String error) {
    }

    public void didDisplayAd(String location) {
    }

    public void didCompleteRewardedVideo(String location) {
    }

    public void didDismissAd(String location) {
    }
}
