package app.waterfall;

import java.util.Map;

import ir.tapsell.plus.model.ZoneModelTracker;

/**
 * Reads keys from a zone's waterfall state. Mode 0 gives the id the run's event reports go under;
 * mode 1 the network zone id of the entry that won the show.
 */
public final class ZoneStateHelper {
    public final int mode;

    public ZoneStateHelper(int mode) {
        this.mode = mode;
    }

    /**
     * A null state gives null in either mode. Any mode other than 0 acts as mode 1, which returns
     * the first winning tracker in the map's iteration order, or null if none has won.
     */
    public final String getKey(ZoneWaterfallState state) {
        if (state == null) {
            return null;
        }
        if (mode == 0) {
            return state.waterfall == null ? null : state.waterfall.requestId;
        }
        for (Object entry : state.trackers.entrySet()) {
            if (((ZoneModelTracker) ((Map.Entry) entry).getValue()).hasWin()) {
                return (String) ((Map.Entry) entry).getKey();
            }
        }
        return null;
    }

    /**
     * Null when no tracker is kept under that id. The state must not be null.
     */
    public static ZoneModelTracker findTracker(ZoneWaterfallState state, String adNetworkZoneId) {
        return (ZoneModelTracker) state.trackers.get(adNetworkZoneId);
    }
}
