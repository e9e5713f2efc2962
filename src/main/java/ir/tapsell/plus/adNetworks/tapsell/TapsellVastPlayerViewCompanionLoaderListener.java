package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.VastRequestListener;
import ir.tapsell.sdk.preroll.TapsellPrerollAdsLoaderListener;

/**
 * Holds the VAST listener that the loading of a pre-roll ad in a media3 PlayerView with a companion container is routed to.
 */
public final class TapsellVastPlayerViewCompanionLoaderListener implements TapsellPrerollAdsLoaderListener {
    public final VastRequestListener listener;

    /**
     * Keeps the given listener as is; it is not checked for null and cannot be replaced later.
     */
    public TapsellVastPlayerViewCompanionLoaderListener(VastRequestListener vastRequestListener) {
        this.listener = vastRequestListener;
    }
}
