/*
 * Error record that Gson can serialize, carrying the ad network, zone id and message. errorCode
 * has no setter and the constructor does not assign it, so getErrorCode returns null unless Gson
 * filled it on deserialization.
 */
package adnetwork;

import ir.tapsell.plus.model.AdNetworkEnum;

import com.google.gson.annotations.SerializedName;

public class AdNetworkError {

    /**
     * The SerializedName keys keep the JSON field names fixed even if the Java fields are renamed.
     */
    @SerializedName("adNetworkEnum")
    private final AdNetworkEnum adNetworkEnum;
    @SerializedName("adNetworkZoneId")
    private final String adNetworkZoneId;
    @SerializedName("errorCode")
    private Integer errorCode;
    @SerializedName("errorMessage")
    private final String errorMessage;

    public AdNetworkError(AdNetworkEnum adNetworkEnum, String adNetworkZoneId, String errorMessage) {
        this.adNetworkZoneId = adNetworkZoneId;
        this.adNetworkEnum = adNetworkEnum;
        this.errorMessage = errorMessage;
    }

    public final AdNetworkEnum getAdNetworkEnum() {
        return adNetworkEnum;
    }

    public final String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }

    public final Integer getErrorCode() {
        return errorCode;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }
}
