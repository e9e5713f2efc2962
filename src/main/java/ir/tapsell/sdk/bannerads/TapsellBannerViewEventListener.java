package ir.tapsell.sdk.bannerads;

/**
 * Hears whether a banner view's request filled it.
 */
public interface TapsellBannerViewEventListener {
    /**
     * Called after the ad view is added, so the banner is already in place.
     */
    void onRequestFilled();

    void onError(String message);
}
