package ir.tapsell.sdk.preroll;

/**
 * Marks a listener of a pre-roll ad's errors.
 */
public interface TapsellPrerollErrorListener {
}
