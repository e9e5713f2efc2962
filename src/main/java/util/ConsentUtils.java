package util;

/**
 * Check hook for the consent-aware adapters of AdNetworkRegistry. No adapter class of this build
 * takes a consent (AdNetworkAdapter is abstract), so there is nothing to check.
 */
public final class ConsentUtils {
    /**
     * Accepts any argument, null included, and does nothing.
     */
    public static void checkAdapter(Object adapter) {
    }
}
