package sizes;

import com.mbridge.msdk.out.BannerSize;

import ir.tapsell.plus.TapsellPlusBannerType;

/**
 * The Mintegral banner size of a banner type; null for the types Mintegral has no size for.
 */
public final class BannerSizes {
    private BannerSizes() {
    }

    /**
     * The type must be non-null, since switching on a null enum throws NullPointerException.
     */
    public static BannerSize forType(TapsellPlusBannerType type) {
        switch (type) {
            case BANNER_320x50:
                return new BannerSize(320, 50);
            case BANNER_320x90:
                return new BannerSize(320, 90);
            case BANNER_300x250:
                return new BannerSize(300, 250);
            default:
                return null;
        }
    }
}
