// Stand-in for Google Mobile Ads' entry point (com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads;

import android.content.Context;

import adsdk.StandInAds;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Posts an empty status, while the real one maps each adapter's state.
        StandInAds.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
