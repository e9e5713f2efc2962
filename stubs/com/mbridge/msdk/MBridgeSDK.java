// Stand-in for the Mintegral SDK (com.mbridge.msdk.MBridgeSDK).
package com.mbridge.msdk;

import android.app.Application;

import adsdk.StandInAds;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public final class MBridgeSDK {
    public int consentStatus;
    public boolean initialized;

    public Map<String, String> getMBConfigurationMap(String appId, String apiKey) {
        Map<String, String> configuration = new HashMap<>();
        configuration.put("appId", appId);
        configuration.put("apiKey", apiKey);
        return configuration;
    }

    public void setConsentStatus(Application application, int status) {
        consentStatus = status;
    }

    /** Fails without an app id and key, else succeeds. */
    public void init(Map<String, String> configuration, Application application, SDKInitStatusListener listener) {
        StandInAds.post(() -> {
            if (configuration.get("appId") == null || configuration.get("apiKey") == null) {
                listener.onInitFail("app id or key missing");
            } else {
                initialized = true;
                listener.onInitSuccess();
            }
        });
    }
}
