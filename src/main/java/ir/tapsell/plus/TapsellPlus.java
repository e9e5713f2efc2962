package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * The mediation's entry point that the app calls.
 */
public final class TapsellPlus {
    private TapsellPlus() {
    }

    public static void initialize(Activity activity, String appId, TapsellPlusInitListener listener) {
        // TODO(issue 5)
    }

    public static void requestRewardedVideoAd(Activity activity, String zoneId, AdRequestCallback callback) {
        // TODO(issue 5)
    }

    public static void showRewardedVideoAd(Activity activity, String responseId, AdShowListener listener) {
        // TODO(issue 5)
    }

    public static void requestStandardBannerAd(Activity activity, String zoneId, TapsellPlusBannerType bannerType, AdRequestCallback callback) {
        // TODO(issue 5)
    }

    public static void showStandardBannerAd(Activity activity, String responseId, ViewGroup adContainer, AdShowListener listener) {
        // TODO(issue 5)
    }

    public static void setGDPRConsent(Context context, boolean consent) {
        // TODO(issue 5)
    }
}
