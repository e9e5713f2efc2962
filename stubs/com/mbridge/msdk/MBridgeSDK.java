// Stand-in for the Mintegral SDK (com.mbridge.msdk.MBridgeSDK).
package com.mbridge.msdk;

import android.app.Application;

import adsdk.StandInAds;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public final class MBridgeSDK {
    public boolean initialized;

    public Map<String, String> getMBConfigurationMap(String appId, String apiKey) {
        Map<String, String> configuration = new HashMap<>();
        configuration.put("appId", appId);
        configuration.put("apiKey", apiKey);
        return configuration;
    }

    /**
     * Consent is ignored here, while the real SDK records it.
     */
    public void setConsentStatus(Application application, int status) {
    }

    /** Loads fail until this has run. */
    public void init(Map<String, String> configuration, Application application, SDKInitStatusListener listener) {
        // Always succeeds, whatever the configuration holds; onInitFail is never called.
        StandInAds.post(() -> {
            initialized = true;
            listener.onInitSuccess();
        });
    }
}
