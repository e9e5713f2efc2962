package ir.tapsell.plus.model;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed server call.
 */
public class DefaultErrorModel {
    /**
     * Null when the error body has no message field.
     */
    @SerializedName("message")
    public String message;
}
