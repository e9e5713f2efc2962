package ir.tapsell.sdk;

/**
 * How many unused ads a zone's repository keeps ready: none, or one for SMALL and MEDIUM.
 */
public enum CacheSize {
    NONE,
    SMALL,
    MEDIUM
}
