/*
 * Outcome a waterfall entry reports: requested, filled, shown, timed out or failed.
 */
package ir.tapsell.plus.model;

public enum WaterfallItemStatus {
    ShowError, Show, RequestError, Filled, Timeout, Requested
}
