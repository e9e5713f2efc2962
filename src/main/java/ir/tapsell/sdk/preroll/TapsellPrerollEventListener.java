package ir.tapsell.sdk.preroll;

/**
 * Marks a listener of a pre-roll ad's playback events.
 */
public interface TapsellPrerollEventListener {
}
