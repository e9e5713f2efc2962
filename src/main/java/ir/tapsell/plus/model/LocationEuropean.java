package ir.tapsell.plus.model;

import com.google.gson.annotations.SerializedName;

/**
 * The EU-location answer: result is true inside the EU.
 */
public class LocationEuropean {
    /**
     * False when the answer has no result field.
     */
    @SerializedName("result")
    public boolean result;
}
