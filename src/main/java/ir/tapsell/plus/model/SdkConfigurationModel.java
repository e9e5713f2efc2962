package ir.tapsell.plus.model;

import json.JsonField;

/**
 * Settings the server may hand the mediation; none is fetched in this build (m_2.a()).
 */
public class SdkConfigurationModel {
    @JsonField("stackTraceEnabled")
    private boolean stackTraceEnabled;

    public boolean isStackTraceEnabled() {
        return stackTraceEnabled;
    }
}
