package ir.tapsell.plus.model.request;

import android.app.Activity;

import java.util.Map;
import java.util.UUID;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.model.AdTypeEnum;

/**
 * One ad request of the app. Each request gets its own zone-local id, which keys its waterfall
 * state and is handed back to the app as the response id.
 */
public class AdRequestParameters {
    private final String zoneId;
    /**
     * A fresh random UUID per instance, so two requests for the same zone do not share waterfall
     * state or a response id.
     */
    private final String zoneLocalId = UUID.randomUUID().toString();
    private final AdTypeEnum adType;
    private final AdRequestCallback callback;

    public AdRequestParameters(String zoneId, AdTypeEnum adType, AdRequestCallback callback) {
        this.zoneId = zoneId;
        this.adType = adType;
        this.callback = callback;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneLocalId() {
        return zoneLocalId;
    }

    public AdTypeEnum getAdType() {
        return adType;
    }

    public AdRequestCallback getCallback() {
        return callback;
    }

    /**
     * The parameters one network's request gets for the waterfall entry adNetworkZoneId.
     */
    public GeneralAdRequestParams createGeneralAdRequestParams(Activity activity, String adNetworkZoneId, AdTypeEnum adType,
            app.waterfall.AdRequestCallback requestCallback, Map<String, String> extraParams) {
        // Subclasses override this to add their own fields; the adType argument is used here, not
        // this request's own adType.
        return new GeneralAdRequestParams(activity, adNetworkZoneId, adType, requestCallback, extraParams);
    }
}
