// Stand-in for the Chartboost SDK (com.chartboost.sdk.Chartboost); the ads themselves are not drawn.
package com.chartboost.sdk;

import android.content.Context;

import adsdk.StandInAds;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

/**
 * Caches one ad per location and type, and tells the one delegate set of each event. Nothing is
 * cached before the start.
 */
public final class Chartboost {
    private static ChartboostDelegate delegate;
    private static boolean started;
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();

    /**
     * The app id and signature are ignored here, whereas Chartboost checks them when it starts.
     */
    public static void startWithAppId(Context context, String appId, String appSignature) {
        started = true;
    }

    /**
     * Has no effect here, unlike Chartboost, which sets its log output by this level.
     */
    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static ChartboostDelegate getDelegate() {
        return delegate;
    }

    public static void cacheInterstitial(String location) {
        cache(interstitials, location);
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void showInterstitial(String location) {
        show(interstitials, location);
    }

    public static void cacheRewardedVideo(String location) {
        cache(rewardedVideos, location);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showRewardedVideo(String location) {
        show(rewardedVideos, location);
    }

    private static void cache(Set<String> cached, String location) {
        StandInAds.load(started ? location : null, () -> {
            cached.add(location);
            delegate.didCacheAd(location);
        }, message -> delegate.didFailToLoadAd(location, message));
    }

    private static void show(Set<String> cached, String location) {
        if (cached.remove(location)) {
            StandInAds.post(() -> {
                delegate.didDisplayAd(location);
                if (cached == rewardedVideos) {
                    delegate.didCompleteRewardedVideo(location);
                }
                delegate.didDismissAd(location);
            });
        }
    }
}
