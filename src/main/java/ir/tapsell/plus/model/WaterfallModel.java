package ir.tapsell.plus.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The waterfall server's answer for a zone: the entries in the order they are tried, and the id
 * its event reports are sent under.
 */
public class WaterfallModel {
    @SerializedName("requestId")
    public String requestId;
    /**
     * Null when the answer has no waterfall; getWaterfall returns this same list, not a copy.
     */
    @SerializedName("waterfall")
    private List<ZoneModel> waterfall;

    public List<ZoneModel> getWaterfall() {
        return waterfall;
    }
}
