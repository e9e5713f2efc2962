/*
 * Immutable pair of the zone id a failure belongs to and its message, both set once.
 */
package ir.tapsell.plus.model;

public class TapsellPlusErrorModel {
    private final String zoneId;
    private final String errorMessage;

    public TapsellPlusErrorModel(String zoneId, String errorMessage) {
        this.zoneId = zoneId;
        this.errorMessage = errorMessage;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
