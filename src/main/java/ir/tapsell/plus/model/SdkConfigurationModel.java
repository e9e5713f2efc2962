package ir.tapsell.plus.model;

import json.JsonField;

/**
 * Settings the server may hand the mediation; none is fetched in this build
 * (MediationHelper.getSdkConfiguration()).
 */
public class SdkConfigurationModel {
    @JsonField("stackTraceEnabled")
    private boolean stackTraceEnabled;

    public boolean isStackTraceEnabled() {
        return stackTraceEnabled;
    }
}
