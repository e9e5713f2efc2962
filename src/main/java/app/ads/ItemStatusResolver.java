/*
 * Turns an entry's tracker flags into one report status and finds the time that status was
 * reached.
 */
package app.ads;

import app.report.ItemStatusSwitchMap;
import ir.tapsell.plus.model.WaterfallItemStatus;
import ir.tapsell.plus.model.ZoneModelTracker;

/**
 * ReportManager's base: an entry's report status, furthest step first, and the time of that step.
 */
public abstract class ItemStatusResolver {

    /** Null for an entry that was never requested. */
    public WaterfallItemStatus getItemStatus(ZoneModelTracker tracker) {
        // Checks run from the furthest step back, so the first flag set wins: a tracker that
        // filled and then tried to show reports Show, and one with a show error reports ShowError
        // whatever else it has.
        if (tracker.hasErrorInShow()) return WaterfallItemStatus.ShowError;
        if (tracker.hasTriedToShow()) return WaterfallItemStatus.Show;
        if (tracker.hasErrorInRequest()) return WaterfallItemStatus.RequestError;
        if (tracker.hasFilled()) return WaterfallItemStatus.Filled;
        if (tracker.hasTriedToRequest()) return WaterfallItemStatus.Requested;
        return null;
    }

    public Long getItemTimestamp(ZoneModelTracker tracker, WaterfallItemStatus status) {
        if (status == null) {
            return null;
        }
        // The switch map turns the enum's ordinal into a case number; a status mapped to 5, or not
        // mapped, falls to default and gives null. The null check above keeps ordinal() from being
        // called on null.
        switch (ItemStatusSwitchMap.$SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[status.ordinal()]) {
            case 1: return tracker.getShowErrorTimestamp();
            case 2: return tracker.getShowTimestamp();
            case 3: return tracker.getRequestErrorTimestamp();
            case 4: return tracker.getFillTimestamp();
            case 6: return tracker.getRequestTimestamp();
            default: return null;
        }
    }
}
