/*
 * updateLocation logs the location and passes it to handleLocation. handleLocation either hands
 * the decision to GdprVerifier, for a location inside the EU, or stores consent directly.
 * storeConsent saves 2 for approval and 1 for refusal under PREF_GDPR_CONSENT, and collects device
 * info only on approval. It then passes each value in the shared adapter registry to
 * ConsentUtils.checkAdapter. One lazily built instance holds the consentListener that is called
 * when handling finishes.
 */
package app.consent;

import util.ConsentUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.deviceinfo.DeviceInfoProvider;
import gdpr.EuLocation;
import gdpr.GdprStatus;
import app.gdpr.GdprLocationListener;

import verification.GdprListener;
import verification.GdprVerifier;

import ir.tapsell.plus.ConsentListener;
import ir.tapsell.plus.MediationPreferences;

import java.util.Iterator;
import java.util.Map;

/**
 * Turns the EU location result into a stored consent value and notifies consentListener when
 * handling ends.
 */
public final class GdprConsentManager implements GdprLocationListener, GdprListener {
    public static volatile GdprConsentManager instance;
    public ConsentListener consentListener;

    static {
        GdprStatus gdprStatus = GdprStatus.GDPR_APPROVED;
    }

    /**
     * Example: approved = true writes 2 and starts device info collection, while approved = false
     * writes 1 and skips it. apply() updates the in-memory preferences at once and writes to disk
     * in the background.
     */
    public static void storeConsent(Context context, boolean approved) {
        GdprStatus gdprStatus = GdprStatus.GDPR_APPROVED;
        MediationPreferences storage = MediationPreferences.getInstance();
        int consentValue = approved ? 2 : 1;
        SharedPreferences.Editor edit = storage.getPreferences().edit();
        edit.putInt("PREF_GDPR_CONSENT", consentValue);
        edit.apply();
        if (approved) {
            DeviceInfoProvider.getInstance().collectDeviceInfo(context);
        }
        // Calling getInstance makes sure the registry singleton, and with it adapterClassNames,
        // exists before the adapter map is walked.
        AdNetworkRegistry.getInstance().getClass();
        Iterator iterator = AdNetworkRegistry.adapterRegistry.entrySet().iterator();
        while (iterator.hasNext()) {
            // Each registered adapter value is checked against the new consent. With an empty
            // registry the loop does nothing.
            ConsentUtils.checkAdapter(((Map.Entry) iterator.next()).getValue());
        }
    }

    /**
     * This uses the same volatile double-checked locking as the registry, so at most one manager
     * is ever built.
     */
    public static GdprConsentManager getInstance() {
        if (instance == null) {
            synchronized (GdprConsentManager.class) {
                if (instance == null) {
                    instance = new GdprConsentManager();
                }
            }
        }
        return instance;
    }

    /**
     * GdprVerifier's answer inside the EU: the consent is stored and consentListener told.
     */
    @Override
    public final void onConsentResult(Activity activity, boolean approved) {
        storeConsent(activity, approved);
        if (consentListener != null) {
            consentListener.onConsentHandled();
        }
    }

    /**
     * The location name is logged at error level under LOCStat before it is handled.
     */
    public final void updateLocation(Activity activity, EuLocation euLocation) {
        Log.e("LOCStat", "in updating location: " + euLocation.name());
        handleLocation(activity, euLocation);
    }

    /**
     * Inside the EU, the decision is left to GdprVerifier with this object as its listener, which
     * stores the answer and calls consentListener in onConsentResult. An unknown location counts
     * as refusal, and any other location as approval.
     */
    public final void handleLocation(Activity activity, EuLocation euLocation) {
        try {
            if (euLocation == EuLocation.INSIDE_EU) {
                // The listener is not called here. GdprVerifier calls back onConsentResult on this
                // object, and that method stores the answer and notifies the listener.
                new GdprVerifier(activity, this).start();
            } else if (euLocation == EuLocation.UNKNOWN_LOCATION) {
                storeConsent(activity, false);
                ConsentListener listener = this.consentListener;
                if (listener != null) {
                    listener.onConsentHandled();
                }
            } else {
                storeConsent(activity, true);
                ConsentListener listener = this.consentListener;
                if (listener != null) {
                    listener.onConsentHandled();
                }
            }
        } catch (NullPointerException e) {
            // A NullPointerException is logged as a destroyed activity. Like any other exception,
            // it ends with refusal stored and the listener still told that handling is done.
            Log.e("GDPR", "activity destroyed and can not continue gdpr handling because of that gdpr set false");
            storeConsent(activity, false);
            ConsentListener listener = this.consentListener;
            if (listener != null) {
                listener.onConsentHandled();
            }
        } catch (Exception e) {
            Log.e("GDPR", "unexpected error occurred and can not continue gdpr handling because of that gdpr set false");
            storeConsent(activity, false);
            ConsentListener listener = this.consentListener;
            if (listener != null) {
                listener.onConsentHandled();
            }
        }
    }
}
