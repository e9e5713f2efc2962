package helper;

import com.applovin.sdk.AppLovinAdSize;

import ir.tapsell.plus.TapsellPlusBannerType;

/**
 * The AppLovin banner size of a banner type; null for the types AppLovin has no size for.
 */
public final class AppLovinHelper {
    private AppLovinHelper() {
    }

    public static AppLovinAdSize getAdSize(TapsellPlusBannerType type) {
        // A null type throws NullPointerException at the switch.
        switch (type) {
            case BANNER_320x50:
                return AppLovinAdSize.BANNER;
            case BANNER_300x250:
                return AppLovinAdSize.MREC;
            case BANNER_728x90:
                return AppLovinAdSize.LEADER;
            // The other five banner types have no AppLovin size, so callers must handle null.
            default:
                return null;
        }
    }
}
