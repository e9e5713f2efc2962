/*
 * Robolectric tests of the ad networks in the waterfall, driving rewarded, interstitial and banner
 * ads through TapsellPlus and WaterfallManager against a local AdServer that serves the zones in
 * SETTINGS. The errors zone puts five entries whose zone ids StandInAds.failing makes fail ahead
 * of a working a2 entry, and the sizes zone holds networks asked for a banner size. requestAndShow
 * records each callback the app sees as a string, so every test compares an ordered list. setUp
 * starts the server before initialize so initialization reads these settings, and tearDown stops
 * it.
 */
package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.ServerTestSupport.idleUntil;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.mbridge.msdk.out.MBBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import adnetwork.AdNetwork;
import adsdk.StandInAds;
import app.waterfall.WaterfallManager;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;
import stubserver.AdServer;
import stubserver.ServerTestSupport;

/** The AppLovin, Mintegral, Facebook, Chartboost and AdMob networks in the waterfall, as the app calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdNetworksTest {
    /**
     * Appended to the entries that also need a unitId in extraParams, here only the MINTEGRAL
     * ones.
     */
    private static final String UNIT = ",extraParams:{unitId:u1}";
    /**
     * Zone settings the stub server hands out: each zone name maps to its ordered list of network
     * entries, tried first to last.
     */
    private static final String SETTINGS = "{european:false, zones:{"
            + "applovin:[{name:APPLOVIN,zoneId:a1}], mintegral:[{name:MINTEGRAL,zoneId:m1" + UNIT + "}],"
            + "facebook:[{name:FACEBOOK,zoneId:f1}], chartboost:[{name:CHARTBOOST,zoneId:c1}], admob:[{name:AD_MOB,zoneId:g1}],"
            + "errors:[{name:APPLOVIN,zoneId:a-fail},{name:MINTEGRAL,zoneId:m-fail" + UNIT + "},"
            + "{name:FACEBOOK,zoneId:f-fail},{name:CHARTBOOST,zoneId:c-fail},{name:AD_MOB,zoneId:g-fail},"
            + "{name:APPLOVIN,zoneId:a2}],"
            + "sizes:[{name:APPLOVIN,zoneId:a3},{name:MINTEGRAL,zoneId:m3" + UNIT + "}]}}";
    /**
     * The full callback sequence of a rewarded video that fills, plays to the end and closes.
     */
    private static final List<String> PLAYED = List.of("filled", "opened", "rewarded", "closed");

    private AdServer server;
    private Activity activity;
    /**
     * Banners are shown into this container, and the tests inspect its first child to see which
     * network's view was added.
     */
    private final FrameLayout container = new FrameLayout(Robolectric.buildActivity(Activity.class).get());

    @Before
    public void setUp() throws Exception {
        server = ServerTestSupport.start(SETTINGS);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        StandInAds.failing.addAll(List.of("a-fail", "m-fail", "f-fail", "c-fail", "g-fail"));
        ServerTestSupport.initialize(activity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void appLovinShowsARewardedVideoAndABanner() throws Exception {
        assertEquals(PLAYED, requestAndShow("applovin", null));
        assertEquals(List.of("filled", "opened"), requestAndShow("applovin", TapsellPlusBannerType.BANNER_320x50));
        assertTrue(container.getChildAt(0) instanceof AppLovinAdView);
    }

    @Test
    public void mintegralShowsARewardedVideoAndABanner() throws Exception {
        assertEquals(PLAYED, requestAndShow("mintegral", null));
        assertEquals(List.of("filled", "opened"), requestAndShow("mintegral", TapsellPlusBannerType.BANNER_320x50));
        assertTrue(container.getChildAt(0) instanceof MBBannerView);
    }

    @Test
    public void appLovinAndFacebookShowInterstitials() throws Exception {
        List<String> played = List.of("filled", "opened", "closed");
        assertEquals(played, requestAndShow("applovin", null, AdTypeEnum.INTERSTITIAL));
        assertEquals(played, requestAndShow("facebook", null, AdTypeEnum.INTERSTITIAL));
    }

    @Test
    public void networksMayInitializeWhenTheManifestHasNoMetaData() {
        // Even with the manifest's metaData set to null, isInitializationAllowed must still return
        // true for this key.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = null;
        assertTrue(AdNetwork.isInitializationAllowed(activity, "TAPSELL_ADMOB_AUTO_INITIALIZE"));
    }

    @Test
    public void facebookShowsARewardedVideo() throws Exception {
        assertEquals(PLAYED, requestAndShow("facebook", null));
    }

    @Test
    public void chartboostShowsARewardedVideo() throws Exception {
        assertEquals(PLAYED, requestAndShow("chartboost", null));
    }

    @Test
    public void adMobShowsARewardedVideo() throws Exception {
        assertEquals(PLAYED, requestAndShow("admob", null));
    }

    @Test
    public void sdkErrorsHandTheWaterfallToTheNextEntry() throws Exception {
        assertEquals(PLAYED, requestAndShow("errors", null));
        // Waits up to 5000 ms for the impression report. Splitting with limit -1 keeps trailing
        // empty pieces, so pieces minus one counts every RequestError: five, one per failing
        // entry, plus the Show status of a2.
        String report = server.await("/event/impression/", 5000).get(0).body;
        assertEquals(report, 5, report.split("RequestError", -1).length - 1);
        assertTrue(report, report.contains("\"status\":\"Show\""));
    }

    @Test
    public void bannerSizesTheNetworksLackAreRequestErrors() throws Exception {
        // Neither entry in sizes can serve 468x60, so every entry fails and only the waterfall's
        // final error reaches the callback.
        assertEquals(List.of("error All Ad Networks Returned Error!"), requestAndShow("sizes", TapsellPlusBannerType.BANNER_468x60));
    }

    private List<String> requestAndShow(String zone, TapsellPlusBannerType bannerType) throws Exception {
        return requestAndShow(zone, bannerType, AdTypeEnum.REWARDED_VIDEO);
    }

    /**
     * Requests the zone through TapsellPlus (an interstitial through the waterfall, which TapsellPlus
     * has no call for), shows what filled, and returns the app's callbacks.
     */
    private List<String> requestAndShow(String zone, TapsellPlusBannerType bannerType, AdTypeEnum type) throws Exception {
        List<String> events = new ArrayList<>();
        // A one-element array lets the anonymous callback store the response id for the show step.
        String[] responseId = {null};
        AdRequestCallback callback = new AdRequestCallback() {
            @Override public void response(TapsellPlusAdModel model) { responseId[0] = model.getResponseId(); events.add("filled"); }
            @Override public void error(String message) { events.add("error " + message); }
        };
        if (type == AdTypeEnum.INTERSTITIAL) {
            // The request parameters carry the zone, type and callback straight to the waterfall.
            new WaterfallManager(0).runWaterfall(activity, new AdRequestParameters(zone, type, callback));
        } else if (bannerType == null) {
            TapsellPlus.requestRewardedVideoAd(activity, zone, callback);
        } else {
            TapsellPlus.requestStandardBannerAd(activity, zone, bannerType, callback);
        }
        // Blocks until the first request callback, either a fill or an error.
        idleUntil(() -> !events.isEmpty());
        // No response id means the request failed, so there is nothing to show and the single
        // error event is returned.
        if (responseId[0] == null) {
            return events;
        }
        AdShowListener listener = new AdShowListener() {
            @Override public void onOpened(TapsellPlusAdModel model) { events.add("opened"); }
            @Override public void onRewarded(TapsellPlusAdModel model) { events.add("rewarded"); }
            @Override public void onClosed(TapsellPlusAdModel model) { events.add("closed"); }
            @Override public void onError(TapsellPlusErrorModel model) { events.add("error " + model.getErrorMessage()); }
        };
        if (type == AdTypeEnum.INTERSTITIAL) {
            new WaterfallManager(0).runWaterfallForShowAd(activity, new ShowParameter(responseId[0], type, listener, null));
        } else if (bannerType == null) {
            TapsellPlus.showRewardedVideoAd(activity, responseId[0], listener);
        } else {
            // Clears the previous banner so child 0 is the one this call adds.
            container.removeAllViews();
            TapsellPlus.showStandardBannerAd(activity, responseId[0], container, listener);
        }
        // Expected event count, filled included: banner 2 (filled, opened), interstitial 3 (adds
        // closed), rewarded 4 (adds rewarded and closed).
        int played = bannerType != null ? 2 : type == AdTypeEnum.INTERSTITIAL ? 3 : 4;
        // Also stops early once the latest event is an error; the list is never empty here because
        // filled was already added.
        idleUntil(() -> events.size() >= played || events.get(events.size() - 1).startsWith("error"));
        return events;
    }
}
