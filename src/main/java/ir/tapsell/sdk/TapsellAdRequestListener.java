package ir.tapsell.sdk;

/**
 * Hears how an ad request ends: the new ad's id (and, for a direct ad, the ad itself), or an
 * error message. A listener overrides the calls it needs.
 */
public abstract class TapsellAdRequestListener {
    public void onAdAvailable(String adId) {
    }

    /**
     * Empty by default, so a listener that lacks this override drops the ad.
     */
    public void onAdAvailable(TapsellAd ad) {
    }

    public void onError(String message) {
    }
}
