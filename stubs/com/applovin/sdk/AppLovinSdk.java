// Stand-in for the AppLovin SDK's entry point (com.applovin.sdk.AppLovinSdk).
package com.applovin.sdk;

import android.content.Context;

/** getInstance(Context) gives the instance whose initializeSdk ran last, null before that. */
public final class AppLovinSdk {
    private static AppLovinSdk initialized;
    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(String key, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk();
    }

    public static AppLovinSdk getInstance(Context context) {
        return initialized;
    }

    public void initializeSdk() {
        initialized = this;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
