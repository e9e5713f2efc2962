/*
 * The constructor fixes the trace, network and advertising ids for good, while size is the one
 * mutable field and stays null until setSize is called.
 */
package ir.tapsell.plus.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the waterfall request: device and id info.
 */
public class WaterfallRequestModel {
    @SerializedName("traceId")
    private final String traceId;
    @SerializedName("networkName")
    private final String networkName;
    @SerializedName("networkType")
    private final int networkType;
    @SerializedName("advertisingId")
    private final String advertisingId;
    @SerializedName("appSetId")
    private final String appSetId;
    @SerializedName("appSetIdScope")
    private final String appSetIdScope;
    @SerializedName("size")
    private String size;

    public WaterfallRequestModel(String traceId, String networkName, int networkType, String advertisingId,
                                 String appSetId, String appSetIdScope) {
        this.traceId = traceId;
        this.networkName = networkName;
        this.networkType = networkType;
        this.advertisingId = advertisingId;
        this.appSetId = appSetId;
        this.appSetIdScope = appSetIdScope;
    }

    /**
     * If this is never called, size stays null, and with Gson's default settings a null field is
     * left out of the serialized body.
     */
    public void setSize(String size) {
        this.size = size;
    }
}
