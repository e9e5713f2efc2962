/*
 * Carries one network request's inputs from the waterfall to a network adapter: the activity, the
 * network's zone id, the ad type, the waterfall callback and the entry's extra parameters. All
 * five are final and set only by the constructor. The getters return the same references that were
 * passed in.
 */
package ir.tapsell.plus.model.request;

import android.app.Activity;

import java.util.Map;

import app.waterfall.AdRequestCallback;
import ir.tapsell.plus.model.AdTypeEnum;

/**
 * What one network gets for a request: its own zone id, and the waterfall's callback that its
 * fill or error goes back to.
 */
public class GeneralAdRequestParams {
    private final Activity activity;
    private final String adNetworkZoneId;
    private final AdTypeEnum adType;
    private final AdRequestCallback requestCallback;
    /**
     * No empty map is put in its place, so a null passed by the caller stays null.
     */
    private final Map<String, String> extraParams;

    public GeneralAdRequestParams(Activity activity, String adNetworkZoneId, AdTypeEnum adType,
                                  AdRequestCallback requestCallback, Map<String, String> extraParams) {
        this.activity = activity;
        this.adNetworkZoneId = adNetworkZoneId;
        this.adType = adType;
        this.requestCallback = requestCallback;
        this.extraParams = extraParams;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }

    public AdTypeEnum getAdType() {
        return adType;
    }

    public AdRequestCallback getRequestCallback() {
        return requestCallback;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }
}
