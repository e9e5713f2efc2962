package ir.tapsell.sdk.models.suggestions;

import java.io.Serializable;
import java.util.UUID;

import ir.tapsell.sdk.models.AdTypeEnum;
import ir.tapsell.sdk.network.preroll.AdSuggestionApi;

/**
 * One ad the server suggests for a zone; its id is the ad id the listeners get.
 */
public abstract class BaseAdSuggestion implements Serializable {
    /**
     * Protected so that NativeVideoAdSuggestion can copy all three fields.
     */
    protected UUID suggestionId;
    protected AdTypeEnum zoneType;
    protected String title;

    public UUID getSuggestionId() {
        return suggestionId;
    }

    public AdTypeEnum getZoneType() {
        return zoneType;
    }

    public String getTitle() {
        return title;
    }

    /** Tells the ad server this suggestion filled a request. */
    public void reportAdIsFilled() {
        // Sends the id as it is, null included; nothing here checks it.
        AdSuggestionApi.reportFilled(suggestionId);
    }
}
