/*
 * Carries the parameters of one ad request: zone id, ad type, cache type, platform, extra
 * key-value pairs and the listener that gets the results. AdRequestBuilder collects them through
 * chained setters, build hands them to the public constructor, and the getters return them
 * unchanged.
 */
package ir.tapsell.sdk.repository;

import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.models.AdTypeEnum;
import ir.tapsell.sdk.models.CacheTypeEnum;
import ir.tapsell.sdk.models.SdkPlatformEnum;

import java.util.HashMap;

/**
 * No field has a setter, so a request is fixed once built; any field never set on the builder
 * stays null.
 */
public class AdRequest {
    private String zoneId;
    private TapsellAdRequestListener listener;
    private AdTypeEnum adType;
    private CacheTypeEnum cacheType;
    private HashMap<String, String> extras;
    private SdkPlatformEnum platform;

    /**
     * Each setter returns the builder so calls can be chained; setting a field twice keeps the
     * last value.
     */
    public static class AdRequestBuilder {
        private String zoneId;
        private TapsellAdRequestListener listener;
        private AdTypeEnum adType;
        private CacheTypeEnum cacheType;
        private HashMap<String, String> extras;
        private SdkPlatformEnum platform;

        public AdRequestBuilder setListener(TapsellAdRequestListener listener) {
            this.listener = listener;
            return this;
        }

        public AdRequestBuilder setAdType(AdTypeEnum adType) {
            this.adType = adType;
            return this;
        }

        public AdRequestBuilder setCacheType(CacheTypeEnum cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public AdRequestBuilder setPlatform(SdkPlatformEnum platform) {
            this.platform = platform;
            return this;
        }


        public AdRequestBuilder setZoneId(String zoneId) {
            this.zoneId = zoneId;
            return this;
        }

        public AdRequestBuilder setExtras(HashMap<String, String> extras) {
            this.extras = extras;
            return this;
        }

        /**
         * The arguments follow the constructor's order, which differs from the field order:
         * listener comes third, platform fifth and extras last.
         */
        public AdRequest build() {
            return new AdRequest(zoneId, adType, listener, cacheType, platform, extras);
        }
    }

    public AdRequest(String zoneId, AdTypeEnum adType, TapsellAdRequestListener listener, CacheTypeEnum cacheType,SdkPlatformEnum platform, HashMap<String, String> extras) {
        this.zoneId = zoneId;
        this.adType = adType;
        this.listener = listener;
        this.cacheType = cacheType;
        this.platform = platform;
        // The extras map is stored by reference, so later changes to the caller's map show through
        // getExtras.
        this.extras = extras;
    }

    public TapsellAdRequestListener getListener() {
        return listener;
    }

    public AdTypeEnum getAdType() {
        return adType;
    }


    public CacheTypeEnum getCacheType() {
        return cacheType;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public SdkPlatformEnum getPlatform() {
        return platform;
    }

    public String getZoneId() {
        return zoneId;
    }
}
