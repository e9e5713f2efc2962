package app.waterfall;

import ir.tapsell.plus.m_2;

/**
 * Listener of the fetch that refreshes a cached waterfall; WaterfallResponseCallback stores the
 * answer and nothing else is to be done.
 */
public final class CacheRefreshListener extends m_2 {
}
