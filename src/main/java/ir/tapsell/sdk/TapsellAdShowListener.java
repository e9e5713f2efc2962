package ir.tapsell.sdk;

/**
 * Hears a shown ad open, earn its reward (completed: watched to its end) and close, or fail.
 */
public interface TapsellAdShowListener {
    void onOpened(TapsellAd ad);

    void onRewarded(TapsellAd ad, boolean completed);

    void onClosed(TapsellAd ad);

    /**
     * Tapsell.showAd also calls this when the zone holds no ad with the given id.
     */
    void onError(String message);
}
