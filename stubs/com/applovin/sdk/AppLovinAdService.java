// Stand-in for the AppLovin SDK's ad service (com.applovin.sdk.AppLovinAdService).
package com.applovin.sdk;

public final class AppLovinAdService {
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        AppLovinAd.load(zoneId, listener);
    }
}
