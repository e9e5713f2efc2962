package ir.tapsell.plus.model;

import json.JsonField;

/**
 * The EU-location answer: result is true inside the EU.
 */
public class LocationEuropean {
    @JsonField("result")
    public boolean result;
}
