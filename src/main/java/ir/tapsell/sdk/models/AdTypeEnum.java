package ir.tapsell.sdk.models;

/**
 * The kind of ad a zone serves; the server names it on each suggestion.
 */
public enum AdTypeEnum {
    /**
     * The banner view and native video requests ask for DIRECT_AD.
     */
    DIRECT_AD,
    REWARDED_VIDEO,
    INTERSTITIAL_VIDEO,
    INTERSTITIAL_BANNER,
    NATIVE_BANNER
}
