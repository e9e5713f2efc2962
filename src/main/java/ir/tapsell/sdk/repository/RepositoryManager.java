/*
 * Keeps a per-zone cache of loaded ad models and a queue of ids not yet handed to a listener, and
 * starts network requests to keep that queue filled. setRequest records the request and listener,
 * starts a request when the queue is empty and calls fillCache; subclasses implement
 * performRequest, results are added through storeAd, and failures are reported through
 * onRequestFailed. A one-permit semaphore lets one request run at a time, and requestedCount
 * counts the requests in a multi-ad batch against maximumCount. handleCallbacks pops queued ids to
 * the listener and drops the listener once the batch count reaches maximumCount.
 */
package ir.tapsell.sdk.repository;

import android.content.Context;
import android.os.Bundle;

import ir.tapsell.sdk.CacheSize;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.core.TaskExecutor;
import ir.tapsell.sdk.log.TapsellLogger;
import ir.tapsell.sdk.models.AdTypeEnum;
import ir.tapsell.sdk.models.suggestions.BaseAdSuggestion;
import ir.tapsell.sdk.models.tapsellModel.TapsellAdModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class RepositoryManager<T extends TapsellAdModel, E extends BaseAdSuggestion> {
    private AdRequest currentRequest;
    private AdModelCache<T> cache;
    protected Context context;
    private TapsellAdRequestListener listener;
    /**
     * The number of unused ads fillCache aims to keep: 1 for a SMALL or MEDIUM cache size,
     * otherwise 0.
     */
    private int minimumCacheSize;
    protected int maximumCount;
    /**
     * Holds the suggestion ids that are stored but not yet delivered, in arrival order;
     * handleCallbacks takes from the front.
     */
    private List<String> unusedAds;
    protected Semaphore requestSemaphore = new Semaphore(1);
    private final String storeKey;
    /**
     * Counts the requests made so far in the current batch; handleRemainingRequests resets it to 0
     * when the batch ends.
     */
    protected AtomicInteger requestedCount = new AtomicInteger(0);
    protected final String tag;
    protected final String zoneId;

    public RepositoryManager(
            Context context,
            String zoneId,
            CacheSize cacheSize,
            int maximumCount) {
        this.tag = "RepositoryManager";
        this.context = context;
        this.zoneId = zoneId;
        this.maximumCount = maximumCount;
        // Bundle key for saveState and restoreState, unique per zone; for example, zone abc gives
        // STORE_abc.
        this.storeKey = "STORE_" + zoneId;
        this.cache = new AdModelCache();
        this.unusedAds = new ArrayList();
        TapsellLogger.logDebug(false, "RepositoryManager", "create repository");
        // This call must come last, because it may call fillCache, which reads unusedAds and the
        // semaphore set up above.
        setCacheSize(cacheSize);
    }

    /**
     * These static entry points let code that holds only a manager reference reach the private
     * handleCallbacks, notifyError and handleRemainingRequests.
     */
    public static void runCallbacks(final RepositoryManager manager) {
        manager.handleCallbacks();
    }

    public static void forwardError(final RepositoryManager manager, String errorMessage) {
        manager.notifyError(errorMessage);
    }

    public abstract void performRequest(AdRequest adRequest);

    public static void forwardRemaining(final RepositoryManager manager, final AdRequest adRequest) {
        manager.handleRemainingRequests(adRequest);
    }


    private void handleCallbacks() {
        if (this.unusedAds.isEmpty()) {
            return;
        }
        TapsellLogger.logDebug(false, "RepositoryManager", "handleCallbacks: requestedCount:" + this.requestedCount.get());
        TapsellAdRequestListener workingListener = this.listener;
        // With no listener the ad stays unused, ready for the next request.
        if (workingListener == null) {
            return;
        }
        // Hands out one ad per call, oldest first, so each queued id reaches a listener at most
        // once.
        String adId = this.unusedAds.remove(0);
        if (adId == null) {
            workingListener.onError("Ad id is null");
            TapsellLogger.logInfo("RepositoryManager", "Ad id is null");
        } else {
            workingListener.onAdAvailable(adId);
            // Besides the id, listeners of the four zone types checked below also get the stored
            // model itself, looked up through the store singleton.
            TapsellAdModel tapsellAdModel = RepositoryStore.getInstance(this.context).getAd(this.zoneId, adId, this.maximumCount);

            if (tapsellAdModel != null) {
                if (tapsellAdModel.getAdSuggestion().getZoneType() == AdTypeEnum.DIRECT_AD
                        || tapsellAdModel.getAdSuggestion().getZoneType() == AdTypeEnum.REWARDED_VIDEO
                        || tapsellAdModel.getAdSuggestion().getZoneType() == AdTypeEnum.INTERSTITIAL_BANNER
                        || tapsellAdModel.getAdSuggestion().getZoneType() == AdTypeEnum.INTERSTITIAL_VIDEO) {

                    workingListener.onAdAvailable((TapsellAd) tapsellAdModel);
                }
            }

            // all requested ads have been delivered, stop reporting to this listener
            if (this.requestedCount.get() >= this.maximumCount) {
                TapsellLogger.logInfo(false, "RepositoryManager", "call onFinished callback");
                this.listener = null;
            }
        }
    }

    /**
     * Looks up the model by the suggestion id that storeAd queued.
     */
    public T getAd(final String adId) {
        return this.cache.getModel(adId);
    }

    public void fillCache() {
        // A request that is still running fills the cache itself, so none is tried beside it.
        if (this.unusedAds.size() < this.minimumCacheSize && this.requestSemaphore.availablePermits() > 0) {
            TapsellLogger.logInfo(false, "RepositoryManager", "request ad to fill cache up to minimumCacheSize");
            tryRequest();
        }
    }

    /**
     * Queues a task for this manager on TaskExecutor instead of running it on the calling thread.
     */
    public void postFill() {
        TaskExecutor.execute(new androidx.constraintlayout.helper.widget.OneArgumentTask(17, this));
    }

    public void onRequestFailed(String errorMessage) {
        TapsellLogger.logDebug("RepositoryManager", "request failed " + errorMessage);
        // Only single-ad zones free the permit here; for batch zones, handleRemainingRequests
        // frees it when the batch ends.
        if (this.maximumCount <= 1) {
            this.requestSemaphore.release();
        }

        // The error is sent on the executor; fillCache then retries if the cache is below its
        // minimum and no request holds the permit.
        postFailure(errorMessage);
        fillCache();
    }

    private void handleRemainingRequests(final AdRequest adRequest) {
        // The request is counted before the check. With maximumCount 3, calls one to three each
        // perform a request, and the fourth call resets the count to 0 and frees the permit.
        int count = this.requestedCount.incrementAndGet();
        if (count <= this.maximumCount) {
            TapsellLogger.logDebug(false, "RepositoryManager", "handleRemainingRequests: remainingRequests: "
                    + count
                    + " maximumCount: "
                    + this.maximumCount
                    + " next Request ...");
            performRequest(adRequest);
            return;
        }
        this.requestedCount.set(0);
        this.requestSemaphore.release();
    }

    public void restoreState(final Bundle bundle) {
        TapsellLogger.logInfo(false, "RepositoryManager", "restore cache from save state");
        // Reads back the list that saveState wrote under the same zone key.
        this.cache.addModels((ArrayList) bundle.getSerializable(this.storeKey));
    }

    public void saveState(final Bundle bundle) {
        TapsellLogger.logInfo(false, "RepositoryManager", "put cache in save state");
        bundle.putSerializable(this.storeKey, this.cache.getAllModels());
    }

    /**
     * Any size other than SMALL or MEDIUM, NONE included, sets the minimum to 0, so fillCache's
     * size check never passes and nothing is fetched ahead of time.
     */
    private void setCacheSize(CacheSize cacheSize) {
        if (cacheSize == CacheSize.SMALL || cacheSize == CacheSize.MEDIUM) {
            this.minimumCacheSize = 1;
            TapsellLogger.logInfo(false, "RepositoryManager", "set cache size 1");
            fillCache();
            return;
        }
        this.minimumCacheSize = 0;
        TapsellLogger.logInfo(false, "RepositoryManager", "set cache size 0");
    }

    public void postRemaining(AdRequest adRequest) {
        // A single-ad zone needs no follow-up request; a batch zone queues the next step on
        // TaskExecutor with the same request.
        if (this.maximumCount <= 1) {
            TapsellLogger.logDebug(false, "RepositoryManager", "handleRemainingRequests: No other requests needed");
        } else {
            TaskExecutor.execute(new androidx.constraintlayout.motion.widget.TwoArgumentTask(22, this, adRequest));
        }
    }


    private void postFailure(final String errorMessage) {
        TaskExecutor.execute(new androidx.constraintlayout.motion.widget.TwoArgumentTask(21, this, errorMessage));
    }

    public void storeAd(final T ad) {
        TapsellLogger.logInfo(false, "RepositoryManager", "new ad stored in cache");
        this.cache.addModel(ad);
        // The suggestion id is the key later passed to getAd, so it must match the key AdModelCache
        // stores the ad under.
        this.unusedAds.add(ad.getAdSuggestion().getSuggestionId().toString());
    }

    /**
     * Replaces any earlier request and listener, so the earlier listener stops getting callbacks.
     * If ids are already queued, no request starts here; postFill and fillCache run in either
     * case.
     */
    public void setRequest(final AdRequest adRequest) {
        this.currentRequest = adRequest;
        this.listener = adRequest.getListener();

        if (this.unusedAds.isEmpty()) {
            TapsellLogger.logInfo(false, "RepositoryManager", "unusedAds is empty");
            tryRequest();
        }

        postFill();
        fillCache();
    }

    private void notifyError(final String errorMessage) {
        TapsellAdRequestListener workingListener = this.listener;
        if (workingListener != null) {
            workingListener.onError(errorMessage);
            TapsellLogger.logInfo(false, "RepositoryManager", "call failed callback");
        }
    }

    /**
     * Uses the saved currentRequest rather than one passed in, so setRequest must have run first.
     */
    private void requestNext() {
        if (this.requestedCount.get() <= this.maximumCount) {
            performRequest(this.currentRequest);
        } else {
            TapsellLogger.logInfo("RepositoryManager", "can not request more than " + this.maximumCount + " - requestedCount: " + this.requestedCount.get());
        }
    }

    // only one request may run at a time; the semaphore is released when it finishes or fails
    private void tryRequest() {
        // If tryAcquire fails, a request is already running; instead of waiting, the method sends
        // the caller an error through postFailure.
        if (this.requestSemaphore.tryAcquire()) {
            if (this.maximumCount > 1) {
                requestNext();
                return;
            } else {
                performRequest(this.currentRequest);
                return;
            }
        }
        TapsellLogger.logInfo("RepositoryManager", "previous request is still trying ...");
        postFailure("previous request is still trying ...");
    }
}
