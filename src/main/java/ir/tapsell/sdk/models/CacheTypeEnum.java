package ir.tapsell.sdk.models;

/**
 * How an ad's media is fetched: streamed at show time; UNKNOWN when the server names none the SDK
 * supports.
 */
public enum CacheTypeEnum {
    /**
     * Any options value other than 2 maps here (TapsellAdRequestOptions.getCacheType).
     */
    UNKNOWN,
    STREAMED
}
