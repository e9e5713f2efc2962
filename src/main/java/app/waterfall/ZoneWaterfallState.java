/*
 * Holds one zone's waterfall run: the server zone id, the waterfall list, a request state starting
 * at SEND_REQUEST, and per-network trackers kept in insertion order.
 */
package app.waterfall;

import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.WaterfallModel;

import java.util.LinkedHashMap;

public final class ZoneWaterfallState {

    public final WaterfallModel waterfall;
    public final String zoneId;
    public RequestStateEnum state;
    public final LinkedHashMap trackers;

    public ZoneWaterfallState(String zoneId, WaterfallModel waterfall) {
        this.zoneId = zoneId;
        this.waterfall = waterfall;
        this.state = RequestStateEnum.SEND_REQUEST;
        this.trackers = new LinkedHashMap();
    }

}
