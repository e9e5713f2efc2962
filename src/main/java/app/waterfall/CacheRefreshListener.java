package app.waterfall;

import ir.tapsell.plus.MediationHelper;

/**
 * Listener of the fetch that refreshes a cached waterfall; WaterfallResponseCallback stores the
 * answer and nothing else is to be done.
 */
public final class CacheRefreshListener extends MediationHelper {
}
