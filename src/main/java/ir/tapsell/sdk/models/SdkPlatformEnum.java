package ir.tapsell.sdk.models;

/**
 * Who asks the ad server: the SDK itself or the mediation on top of it.
 */
public enum SdkPlatformEnum {
    /**
     * TapsellAdRequestOptions defaults to TAPSELL; the native managers always send TAPSELL_PLUS.
     */
    TAPSELL,
    TAPSELL_PLUS
}
