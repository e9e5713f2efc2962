package ir.tapsell.plus.model;

import com.google.gson.annotations.SerializedName;

/**
 * Settings the server may hand the mediation; none is fetched in this build
 * (MediationHelper.getSdkConfiguration()).
 */
public class SdkConfigurationModel {
    /**
     * False unless the server sends it, and with nothing fetched it stays false.
     */
    @SerializedName("stackTraceEnabled")
    private boolean stackTraceEnabled;

    public boolean isStackTraceEnabled() {
        return stackTraceEnabled;
    }
}
