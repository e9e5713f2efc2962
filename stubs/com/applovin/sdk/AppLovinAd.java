// Stand-in for an AppLovin ad (com.applovin.sdk.AppLovinAd).
package com.applovin.sdk;

import adsdk.StandInAds;

public final class AppLovinAd {
    public final String zoneId;

    private AppLovinAd(String zoneId) {
        this.zoneId = zoneId;
    }

    /** Answers a load for the zone: an ad, or error code 204 (no fill) for a failing zone. */
    public static void load(String zoneId, AppLovinAdLoadListener listener) {
        StandInAds.load(zoneId, () -> listener.adReceived(new AppLovinAd(zoneId)), message -> listener.failedToReceiveAd(204));
    }
}
