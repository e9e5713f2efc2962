/*
 * Keeps a request's cache type and asking platform. getCacheType turns the int given at
 * construction into a CacheTypeEnum, and the platform stays TAPSELL unless it is set.
 */
package ir.tapsell.sdk;

import ir.tapsell.sdk.models.CacheTypeEnum;
import ir.tapsell.sdk.models.SdkPlatformEnum;

/**
 * How an ad is requested: its cache type and the platform asking.
 */
public class TapsellAdRequestOptions {
    public static final int CACHE_TYPE_STREAMED = 2;

    private final int cacheType;
    private SdkPlatformEnum sdkPlatform = SdkPlatformEnum.TAPSELL;

    public TapsellAdRequestOptions(int cacheType) {
        this.cacheType = cacheType;
    }

    public void setSdkPlatform(SdkPlatformEnum sdkPlatform) {
        this.sdkPlatform = sdkPlatform;
    }

    public CacheTypeEnum getCacheType() {
        // Only the value 2 maps to STREAMED; any other int, such as 0 or 3, becomes UNKNOWN.
        return cacheType == CACHE_TYPE_STREAMED ? CacheTypeEnum.STREAMED : CacheTypeEnum.UNKNOWN;
    }

    public SdkPlatformEnum getSdkPlatform() {
        return sdkPlatform;
    }
}
