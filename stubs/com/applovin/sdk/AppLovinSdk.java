// Stand-in for the AppLovin SDK's entry point (com.applovin.sdk.AppLovinSdk).
package com.applovin.sdk;

import android.content.Context;

/** One SDK for the app, whatever key it is asked for; it needs no setup. */
public final class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(String key, AppLovinSdkSettings settings, Context context) {
        return INSTANCE;
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Does nothing here, while the real SDK starts initializing.
     */
    public void initializeSdk() {
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
