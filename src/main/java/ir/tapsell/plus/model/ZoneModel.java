package ir.tapsell.plus.model;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * One waterfall entry: an ad network and its own zone id, as the waterfall server sends it.
 */
public class ZoneModel {
    @SerializedName("zoneId")
    private String zoneId;
    @SerializedName("name")
    private AdNetworkEnum name;
    /**
     * Null when the answer has no extraParams; no empty map is put in its place.
     */
    @SerializedName("extraParams")
    private Map<String, String> extraParams;
    /**
     * Starts as an empty OptionModel, so an answer that leaves options out still yields defaults
     * instead of null.
     */
    @SerializedName("options")
    private OptionModel options = new OptionModel();

    public String getZoneId() {
        return zoneId;
    }

    public AdNetworkEnum getName() {
        return name;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public OptionModel getOptions() {
        return options;
    }
}
