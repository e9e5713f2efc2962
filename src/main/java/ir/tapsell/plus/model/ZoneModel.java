package ir.tapsell.plus.model;

import java.util.Map;

import json.JsonField;

/**
 * One waterfall entry: an ad network and its own zone id, as the waterfall server sends it.
 */
public class ZoneModel {
    @JsonField("zoneId")
    private String zoneId;
    @JsonField("name")
    private AdNetworkEnum name;
    @JsonField("extraParams")
    private Map<String, String> extraParams;
    @JsonField("options")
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
