/*
 * Drives the TapsellPlus rewarded waterfall with FakeNetwork objects placed straight into the
 * manager's network map, against an AdServer that serves two zones. zoneErr lists TAPSELL,
 * APPLOVIN and UNITY_ADS, and zoneFill lists TAPSELL, APPLOVIN and MINTEGRAL. Each test registers
 * fakes for some of those names. The shared calls list records, in order, which entries were
 * requested or shown, so the walk through a zone's list can be asserted. Reports posted to the
 * server's /event paths confirm what the SDK tells the server afterwards.
 */
package app.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.ServerTestSupport.idleUntil;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import adnetwork.ActivityHolder;
import adnetwork.AdNetwork;
import adnetwork.bridge.AdNetworkController;
import callback.AdNetworkCallback;
import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.AdNetworkManagerHolder;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import logging.Logger;
import stubserver.AdServer;
import stubserver.ServerTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WaterfallManagerTest {
    private static final String SETTINGS = "{european:false, zones:{"
            + "zoneErr:[{name:TAPSELL,zoneId:t1},{name:APPLOVIN,zoneId:a1},{name:UNITY_ADS,zoneId:u1}],"
            + "zoneFill:[{name:TAPSELL,zoneId:t2},{name:APPLOVIN,zoneId:a2},{name:MINTEGRAL,zoneId:m2}]}}";

    /** Requests and shows of the test networks, as "zoneId" and "show zoneId". */
    private final List<String> calls = new ArrayList<>();
    private AdServer server;
    private Activity activity;

    /** A network that fills or fails every request; a show finishes at once. */
    private class FakeNetwork extends AdNetwork {
        final boolean fills;

        /**
         * Sets the inherited network name and registers this object in the manager's networks map
         * under that name. A later fake with the same name replaces it there.
         */
        FakeNetwork(AdNetworkEnum name, boolean fills) {
            adNetworkEnum = name;
            this.fills = fills;
            AdNetworkManagerHolder.getManager().networks.put(name, this);
        }

        /**
         * A rewarded request registers a new Handler for the zone. Interstitial requests do
         * nothing.
         */
        @Override public void requestRewardedVideo(String zoneLocalId) { registerAdHandler(zoneLocalId, new Handler()); }
        @Override public void requestInterstitial(String zoneLocalId) { }
        @Override public boolean canShowAd(Activity activity) { return true; }
        @Override public boolean isReady() { return true; }

        class Handler extends AdNetworkController {
            @Override
            public void performRequest(GeneralAdRequestParams params, AdNetworkCallback callback) {
                // The callback is stored in the inherited requestHandler field before the outcome
                // is reported.
                requestHandler = callback;
                calls.add(params.getAdNetworkZoneId());
                // A filling network answers through requestAd. A failing one sends an
                // AdNetworkError with the message no fill, which is the text the first test finds
                // in the app's error.
                if (fills) requestAd(new ActivityHolder() { });
                else notifyError(new adnetwork.AdNetworkError(adNetworkEnum, params.getAdNetworkZoneId(), "no fill"));
            }

            @Override
            public void performShow(AdNetworkShowParams params) {
                showHandler = params.getAdNetworksShowCallback();
                calls.add("show " + params.getAdNetworkZoneId());
                // The show callback is kept and the call recorded, and then the show ends at once.
                onShowFinished();
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        server = ServerTestSupport.start(SETTINGS);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK is initialized before each test, so fakes built inside a test are registered
        // after initialization.
        ServerTestSupport.initialize(activity);
    }

    @After
    public void tearDown() {
        server.stop();
        // Debug logging is switched back off because the first test turns it on.
        Logger.debugEnabled = false;
    }

    @Test
    public void allErrorsFallThroughToTheAppErrorAndTheRequestReport() throws Exception {
        new FakeNetwork(AdNetworkEnum.TAPSELL, false);
        new FakeNetwork(AdNetworkEnum.APPLOVIN, false);
        Logger.debugEnabled = true;
        // The count of zone states before the request must match the count after the failure, so a
        // failed zone leaves no state behind.
        int states = WaterfallManager.getInstance().zoneStates.size();
        String[] error = {null};
        TapsellPlus.requestRewardedVideoAd(activity, "zoneErr", new AdRequestCallback() {
            @Override public void error(String message) { error[0] = message; }
        });
        idleUntil(() -> error[0] != null);

        assertTrue(error[0], error[0].startsWith("All Ad Networks Returned Error! - {") && error[0].contains("no fill"));
        assertEquals(states, WaterfallManager.getInstance().zoneStates.size());
        // UNITY_ADS has no fake in this test, so only t1 and a1 reach a network.
        assertEquals(List.of("t1", "a1"), calls);
        List<AdServer.Received> reports = server.await("/event/request/", 5000);
        assertEquals(1, reports.size());
        // Three RequestError marks appear although only two networks were asked, one for each of
        // the zone's three entries.
        assertEquals(3, count(reports.get(0).body, "RequestError"));
    }

    @Test
    public void showPicksTheEntryThatFilled() throws Exception {
        new FakeNetwork(AdNetworkEnum.TAPSELL, false);
        new FakeNetwork(AdNetworkEnum.APPLOVIN, true);
        new FakeNetwork(AdNetworkEnum.MINTEGRAL, true);
        TapsellPlusAdModel[] response = {null};
        TapsellPlus.requestRewardedVideoAd(activity, "zoneFill", new AdRequestCallback() {
            @Override public void response(TapsellPlusAdModel model) { response[0] = model; }
        });
        idleUntil(() -> response[0] != null);
        // The walk stops at the first fill: APPLOVIN answers, so MINTEGRAL is never asked.
        assertEquals(List.of("t2", "a2"), calls);

        TapsellPlusAdModel[] opened = {null};
        // The show is addressed by response id and must reach the entry that filled.
        TapsellPlus.showRewardedVideoAd(activity, response[0].getResponseId(), new AdShowListener() {
            @Override public void onOpened(TapsellPlusAdModel model) { opened[0] = model; }
            @Override public void onError(TapsellPlusErrorModel model) { throw new AssertionError(model.getErrorMessage()); }
        });
        idleUntil(() -> opened[0] != null);

        // Only a2 is shown, and the failed TAPSELL entry is skipped.
        assertEquals(List.of("t2", "a2", "show a2"), calls);
        assertEquals(response[0].getResponseId(), opened[0].getResponseId());
        List<AdServer.Received> reports = server.await("/event/impression/", 5000);
        // The impression report must carry status Show.
        assertTrue(reports.get(0).body, reports.get(0).body.contains("\"status\":\"Show\""));
    }

    /**
     * Counts occurrences of word in text. split with limit -1 keeps trailing empty pieces, so a
     * match at the very end still counts. For "aXbX" and "X" the pieces are a, b and an empty
     * string, giving 3 - 1 = 2. The word is read as a regular expression.
     */
    private static int count(String text, String word) {
        return text.split(word, -1).length - 1;
    }
}
