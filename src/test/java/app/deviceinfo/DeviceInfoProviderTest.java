/*
 * Checks what the waterfall request says about the device and the user. The test grants
 * phone-state permission and sets an operator name and data network type on the telephony shadow.
 * It then initializes TapsellPlus against an AdServer and requests a rewarded ad for zone1.
 * Finally it inspects the body and header the server received at /waterfall/app1/zone1.
 */
package app.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.ServerTestSupport.idleUntil;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.MediationPreferences;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import stubserver.AdServer;
import stubserver.ServerTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceInfoProviderTest {
    private AdServer server;

    @After
    public void tearDown() {
        // The only test starts a server on its first line, so no null check is needed here.
        server.stop();
    }

    @Test
    public void waterfallRequestCarriesDeviceAndUserInfoWithoutTheAbsentIds() throws Exception {
        server = ServerTestSupport.start("{european:false, zones:{zone1:[]}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperatorName("TestNet");
        // NETWORK_TYPE_LTE has the value 13, which is the networkType the request body must carry.
        shadowOf(telephony).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);

        boolean[] ready = {false};
        TapsellPlus.initialize(activity, "app1", new TapsellPlusInitListener() {
            @Override public void onInitializeSuccess(AdNetworks adNetworks) { ready[0] = true; }
            @Override public void onInitializeFailed(AdNetworks adNetworks, AdNetworkError error) { }
        });
        idleUntil(() -> ready[0]);
        String[] error = {null};
        // zone1 has an empty list in the settings. The error callback serves only as the sign that
        // the request round is over.
        TapsellPlus.requestRewardedVideoAd(activity, "zone1", new AdRequestCallback() {
            @Override public void error(String message) { error[0] = message; }
        });
        idleUntil(() -> error[0] != null);

        // Takes the first request recorded on that path, allowing a wait of 1000 for it to arrive.
        AdServer.Received request = server.await("/waterfall/app1/zone1", 1000).get(0);
        assertTrue(request.body, request.body.contains("\"networkName\":\"TestNet\",\"networkType\":13"));
        // Neither the advertising id nor the app set id is obtained here (AppSetClientTest shows
        // both fetches failing), so neither key may appear.
        assertFalse(request.body, request.body.contains("advertisingId") || request.body.contains("appSetId"));
        // The user-id header must equal the PREF_USER_ID value stored in MediationPreferences.
        assertEquals(MediationPreferences.getInstance().getString("PREF_USER_ID"), request.header("user-id"));
    }
}
