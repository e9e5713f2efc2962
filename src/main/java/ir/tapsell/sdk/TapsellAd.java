package ir.tapsell.sdk;

import ir.tapsell.sdk.models.suggestions.DirectAdSuggestion;
import ir.tapsell.sdk.models.tapsellModel.TapsellAdModel;

/**
 * A loaded direct ad of a zone, with the time it was loaded.
 */
public class TapsellAd extends TapsellAdModel<DirectAdSuggestion> {
    /**
     * The load time, stored as given to setCacheTime; no unit is fixed here.
     */
    private long cacheTime;
    private String zoneId;

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
