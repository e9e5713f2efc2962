/*
 * Checks where TapsellPlus keeps the GDPR state: the consent int under PREF_GDPR_CONSENT in
 * MediationPreferences, and the location that GdprLocationManager saves during initialization.
 * Each initializing test starts an AdServer whose settings JSON sets the european flag. It then
 * builds an activity and waits on the init listener. Inside the EU a consent dialog comes up
 * first, and the user's answer decides the stored value.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static stubserver.ServerTestSupport.idleUntil;

import android.app.Activity;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.gdpr.GdprLocationManager;
import gdpr.EuLocation;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.MediationPreferences;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import stubserver.AdServer;
import stubserver.ServerTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GdprConsentManagerTest {
    private AdServer server;

    @After
    public void tearDown() {
        // The first test starts no server, so the field can still be null here.
        if (server != null) server.stop();
    }

    @Test
    public void setGDPRConsentStoresTheConsent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TapsellPlus.setGDPRConsent(activity, false);
        // A refusal is stored as 1 and a grant as 2. consent() reads 0 when nothing is stored.
        assertEquals(1, consent());
        TapsellPlus.setGDPRConsent(activity, true);
        assertEquals(2, consent());
    }

    @Test
    public void outsideTheEuTheLocationAndConsentAreStored() throws Exception {
        initialize("{european:false, zones:{}}");
        assertEquals(EuLocation.OUTSIDE_EU, GdprLocationManager.getSavedLocation());
        // Outside the EU, consent is stored as 2, the granted value, without any answer from the
        // user.
        assertEquals(2, consent());
    }

    @Test
    public void insideTheEuTheUsersAnswerIsStored() throws Exception {
        server = ServerTestSupport.start("{european:true, zones:{}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener set the flag the test waits on.
        boolean[] ready = {false};
        TapsellPlus.initialize(activity, "app1", listener(ready));
        // The dialog is awaited before anything is clicked, and the saved location is already
        // INSIDE_EU by then.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(EuLocation.INSIDE_EU, GdprLocationManager.getSavedLocation());
        // The negative button records a refusal, 1. Only after this click does the test wait for
        // initialization to report success.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> ready[0]);
        assertEquals(1, consent());
    }

    private void initialize(String settings) throws Exception {
        server = ServerTestSupport.start(settings);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] ready = {false};
        TapsellPlus.initialize(activity, "app1", listener(ready));
        idleUntil(() -> ready[0]);
    }

    private static TapsellPlusInitListener listener(boolean[] ready) {
        return new TapsellPlusInitListener() {
            @Override public void onInitializeSuccess(AdNetworks adNetworks) { ready[0] = true; }
            @Override public void onInitializeFailed(AdNetworks adNetworks, AdNetworkError error) { }
        };
    }

    private static int consent() {
        return MediationPreferences.getInstance().getPreferences().getInt("PREF_GDPR_CONSENT", 0);
    }
}
