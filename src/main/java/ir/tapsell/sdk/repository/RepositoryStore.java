/*
 * Process-wide registry that holds one RepositoryManager per zone id, each created on first use
 * from the ad type. requestAd, prepareCache, getAd and the save and restore methods all go through
 * the caches map. getCache builds a manager only when it is given an ad type, and the first
 * creation for a zone fixes its cache size, so prepareCache must run before requestAd for its
 * cache size to take effect.
 */
package ir.tapsell.sdk.repository;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import ir.tapsell.sdk.CacheSize;
import ir.tapsell.sdk.log.TapsellLogger;
import ir.tapsell.sdk.models.AdTypeEnum;
import ir.tapsell.sdk.models.suggestions.BaseAdSuggestion;
import ir.tapsell.sdk.models.tapsellModel.TapsellAdModel;

import java.util.HashMap;

public class RepositoryStore {
    /**
     * Created once by initialize and kept for the life of the process.
     */
    private static RepositoryStore instance;
    private final Context context;
    private final HashMap<String, RepositoryManager> caches;

    @Nullable
    private <T extends TapsellAdModel, E extends BaseAdSuggestion> RepositoryManager<T, E> createCache(
            String zoneId,
            AdTypeEnum adType,
            CacheSize cacheSize,
            int maximumCount) {
        RepositoryManager<T, E> workingRepository;
        if (adType == null) {
            TapsellLogger.logInfo("Repository", "createCache failed: zoneId:" + zoneId);
            return null;
        }
        switch (adType) {
            case REWARDED_VIDEO:
            case DIRECT_AD:
            case INTERSTITIAL_VIDEO:
            case INTERSTITIAL_BANNER:
                // Direct zones get a manager without maximumCount; only NATIVE_BANNER passes it
                // on.
                workingRepository = (RepositoryManager<T, E>) new DirectRepositoryManager(this.context, zoneId, cacheSize);
                break;

            case NATIVE_BANNER:
                workingRepository = (RepositoryManager<T, E>) new NativeBannerRepositoryManager(this.context, zoneId, cacheSize, maximumCount);
                break;

            // Any other type returns null and nothing is registered, so a later call for the same
            // zone tries again.
            default:
                return null;
        }
        this.caches.put(zoneId, workingRepository);
        return workingRepository;
    }

    @Nullable
    public <T extends TapsellAdModel, E extends BaseAdSuggestion> T getAd(
            String zoneId,
            String adId,
            int maxCount) {
        if (zoneId != null && adId != null) {
            // The null type means a zone with no manager yet gets none here, so an unknown zone
            // returns null.
            RepositoryManager<T, E> workingCache = getCache(zoneId, null, maxCount);
            if (workingCache == null) {
                return null;
            }
            return workingCache.getAd(adId);
        }
        return null;
    }

    public static RepositoryStore getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context matters, and initialize keeps its application context
            // rather than the context passed in.
            initialize(context);
        }
        return instance;
    }

    private static synchronized void initialize(Context context) {
        // Checked again under the lock, so two threads that both pass the first check still create
        // only one instance.
        if (instance == null) {
            instance = new RepositoryStore(context.getApplicationContext());
        }
    }

    private <T extends TapsellAdModel, E extends BaseAdSuggestion> RepositoryManager<T, E> getCache(
            String zoneId,
            AdTypeEnum adType,
            int maximumCount) {
        try {
            RepositoryManager<T, E> cache = this.caches.get(zoneId);
            if (cache == null) {
                // Zones created here use CacheSize.NONE, so they never fetch ahead.
                cache = createCache(zoneId, adType, CacheSize.NONE, maximumCount);
            }
            return cache;
        } catch (Exception e) {
            TapsellLogger.logDebug("Repository", "getCache: failed:" + e.getMessage());
            return null;
        }
    }

    public void saveCacheState(
            String zoneId,
            Bundle bundle) {
        RepositoryManager cache = this.caches.get(zoneId);
        if (cache != null) {
            cache.saveState(bundle);
        }
    }

    public <T extends TapsellAdModel, E extends BaseAdSuggestion> void requestAd(
            AdRequest adRequest,
            int maximumCount) {
        getCache(adRequest.getZoneId(), adRequest.getAdType(), maximumCount).setRequest(adRequest);
    }

    public void restoreCacheState(
            String zoneId,
            Bundle bundle) {
        // Builds nothing for a zone not seen before, because the type is null; getCache then
        // returns null and nothing is restored.
        RepositoryManager cache = getCache(zoneId, null, 1);
        if (cache != null) {
            cache.restoreState(bundle);
        }
    }

    public void prepareCache(
            String zoneId,
            AdTypeEnum adType,
            CacheSize cacheSize,
            int maximumCount) {
        // An existing manager is kept as it is, even if adType, cacheSize or maximumCount differ.
        if (this.caches.containsKey(zoneId)) {
            return;
        }
        createCache(zoneId, adType, cacheSize, maximumCount);
    }

    private RepositoryStore(Context context) {
        this.context = context;
        this.caches = new HashMap();
    }
}
