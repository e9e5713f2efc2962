package ir.tapsell.plus.model;

import json.JsonField;

/**
 * Body of the waterfall request: device and id info.
 */
public class WaterfallRequestModel {
    @JsonField("traceId")
    private final String traceId;
    @JsonField("networkName")
    private final String networkName;
    @JsonField("networkType")
    private final int networkType;
    @JsonField("advertisingId")
    private final String advertisingId;
    @JsonField("appSetId")
    private final String appSetId;
    @JsonField("appSetIdScope")
    private final String appSetIdScope;
    @JsonField("size")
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

    public void setSize(String size) {
        this.size = size;
    }
}
