package ir.tapsell.sdk.bannerads;

/**
 * The banner sizes the SDK serves, in dp.
 */
public enum TapsellBannerType {
    BANNER_320x50(320, 50),
    BANNER_320x100(320, 100),
    BANNER_250x250(250, 250),
    BANNER_300x250(300, 250);

    /**
     * In dp, so pixels scale with density: 320 dp at density 2.0 is 640 px.
     */
    public final int widthDp;
    public final int heightDp;

    TapsellBannerType(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
