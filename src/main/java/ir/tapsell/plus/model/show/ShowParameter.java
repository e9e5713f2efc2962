/*
 * The app's call fixes the zone-local id, ad type, listener and container. zoneId and zoneModel
 * start null and are filled in afterwards through their setters, so getZoneModel returns null
 * until setZoneModel runs.
 */
package ir.tapsell.plus.model.show;

import android.app.Activity;
import android.view.ViewGroup;

import adnetwork.ActivityHolder;
import callback.AdNetworkCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.ZoneModel;

/**
 * One show call of the app for the response id (zone-local id) of an earlier request.
 */
public class ShowParameter {
    private final String zoneLocalId;
    private final AdTypeEnum adType;
    private final AdShowListener listener;
    private final ViewGroup adContainer;
    private String zoneId;
    /**
     * zoneModel is public as well as having a getter and setter, so it can also be changed
     * directly.
     */
    public ZoneModel zoneModel;

    public ShowParameter(String zoneLocalId, AdTypeEnum adType, AdShowListener listener, ViewGroup adContainer) {
        this.zoneLocalId = zoneLocalId;
        this.adType = adType;
        this.listener = listener;
        this.adContainer = adContainer;
    }

    public String getZoneLocalId() {
        return zoneLocalId;
    }

    public AdTypeEnum getAdType() {
        return adType;
    }

    public AdShowListener getListener() {
        return listener;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public ZoneModel getZoneModel() {
        return zoneModel;
    }

    public void setZoneModel(ZoneModel zoneModel) {
        this.zoneModel = zoneModel;
    }

    /**
     * The parameters the network's handler shows with; a banner also gets the app's container.
     */
    public AdNetworkShowParams createAdNetworkShowParams(Activity activity, ActivityHolder adResponse, String adNetworkZoneId,
                                                         AdTypeEnum adType, AdNetworkCallback callback) {
        // The adType argument, not the field, picks the class: STANDARD_BANNER yields
        // AdNetworkStandardShowParams with this call's container, and any other type yields a
        // plain AdNetworkShowParams that drops the container.
        if (adType == AdTypeEnum.STANDARD_BANNER) {
            return new AdNetworkStandardShowParams(activity, adResponse, adNetworkZoneId, callback, adContainer);
        }
        return new AdNetworkShowParams(activity, adResponse, adNetworkZoneId, callback);
    }
}
