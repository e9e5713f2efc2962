package ir.tapsell.sdk.preroll;

/**
 * Marks a listener of a pre-roll ad's loading, one kind per player.
 */
public interface TapsellPrerollAdsLoaderListener {
}
