package ir.tapsell.plus;

/**
 * The app's listener of a pre-roll (VAST) ad; the Tapsell pre-roll listeners hold it.
 */
public interface VastRequestListener {
}
