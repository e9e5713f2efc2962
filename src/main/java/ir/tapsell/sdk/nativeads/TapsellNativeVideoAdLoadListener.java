package ir.tapsell.sdk.nativeads;

import android.view.View;

/**
 * Hears a native video laid out in the app's template, ready to be placed, or an error.
 */
public interface TapsellNativeVideoAdLoadListener {
    /**
     * adView has no parent yet, so the app adds it to its own layout.
     */
    void onAdLoaded(View adView);

    void onError(String message);
}
