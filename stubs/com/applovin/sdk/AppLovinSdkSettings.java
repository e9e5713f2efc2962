// Stand-in for the AppLovin SDK's settings (com.applovin.sdk.AppLovinSdkSettings); it holds none.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }
}
