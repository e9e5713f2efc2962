/*
 * Checks RepositoryStore's per-zone ad caching against an AdServer configured with SETTINGS. It
 * covers handing a fetched ad to the listener, filling a SMALL cache ahead of requests, sequential
 * native-banner fetches, saving and restoring a zone through a Bundle, and error delivery. Each
 * test starts a new server and nulls the singleton's static instance, so no zone state carries
 * over. Waits pump the main looper through idleUntil, and count tallies received requests by path
 * to show how many fetches a step caused.
 */
package ir.tapsell.sdk.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static stubserver.ServerTestSupport.idleUntil;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ir.tapsell.sdk.CacheSize;
import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.models.AdTypeEnum;
import ir.tapsell.sdk.models.tapsellModel.TapsellAdModel;
import stubserver.AdServer;
import stubserver.ServerTestSupport;

/** The rules of the ad repository, against the stand-in suggestion server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoryStoreTest {
    /**
     * Suggestions are keyed by the zone ids the tests request, each with a zone type and a title
     * that later asserts read back; empty is not listed and gets the error the last test expects.
     */
    private static final String SETTINGS = "{european:false, zones:{}, suggestions:{"
            + "video:{zoneType:REWARDED_VIDEO,title:v}, cached:{zoneType:DIRECT_AD,title:c}, kept:{zoneType:DIRECT_AD,title:k}}}";

    private AdServer server;
    private RepositoryStore store;

    /** What a request's listener hears. */
    private static final class Heard extends TapsellAdRequestListener {
        final List<String> ids = new ArrayList<>();
        final List<TapsellAd> ads = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        @Override public void onAdAvailable(String adId) { ids.add(adId); }
        @Override public void onAdAvailable(TapsellAd ad) { ads.add(ad); }
        @Override public void onError(String message) { errors.add(message); }
    }

    @Before
    public void setUp() throws Exception {
        server = ServerTestSupport.start(SETTINGS);
        // Without this, getInstance would return the store still holding the previous test's
        // zones.
        ReflectionHelpers.setStaticField(RepositoryStore.class, "instance", null);
        store = RepositoryStore.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static AdRequest request(String zone, AdTypeEnum type, Heard heard) {
        return new AdRequest.AdRequestBuilder().setZoneId(zone).setAdType(type).setListener(heard).build();
    }

    /** Lets late answers and the tasks they post run. */
    private static void settle() throws Exception {
        // About 200 ms in 10 ms steps, so answers arriving after the awaited condition are counted
        // before the next assert.
        for (int i = 0; i < 20; i++) {
            idleUntil(() -> true);
            Thread.sleep(10);
        }
    }

    private static String id(int n) {
        // The prefix is 35 characters, so a single digit n (0 to 9) gives a 36-character UUID
        // string.
        return "00000000-0000-0000-0000-00000000000" + n;
    }

    private int count(String pathPart) {
        // Counts under the list's monitor, so another thread that locks it cannot change it
        // mid-stream.
        synchronized (server.received) {
            return (int) server.received.stream().filter(r -> r.path.contains(pathPart)).count();
        }
    }

    @Test
    public void aRequestedAdIsCachedForItsZoneAndHandedToTheListener() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Heard heard = new Heard();
        Tapsell.requestAd(activity, "video", new TapsellAdRequestOptions(TapsellAdRequestOptions.CACHE_TYPE_STREAMED), heard);
        idleUntil(() -> !heard.ads.isEmpty());

        assertEquals(1, heard.ids.size());
        TapsellAd ad = heard.ads.get(0);
        assertEquals(heard.ids.get(0), ad.getAdSuggestion().getSuggestionId().toString());
        assertEquals(AdTypeEnum.REWARDED_VIDEO, ad.getAdSuggestion().getZoneType());
        // The same instance comes back from the store, so the ad was kept in the zone's cache
        // after a single fetch.
        assertSame(ad, store.getAd("video", heard.ids.get(0), 1));
        assertEquals(1, count("/direct/video"));
        assertEquals(0, heard.errors.size());
    }

    @Test
    public void aSmallCacheRetriesUntilOneAdIsReadyAndServesTheNextRequestFromIt() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // The first fetch gets a 404 with no ad, and every later one gets an ad with id(1).
        server.on("/v2/suggestions/direct/cached", (request, s) -> calls.incrementAndGet() == 1
                ? new Object[]{404, "{\"message\":\"No ad available\"}"}
                : new Object[]{200, "{\"serverSuggestedCacheType\":\"STREAMED\",\"suggestions\":[{\"suggestionId\":\"" + id(1) + "\",\"zoneType\":\"DIRECT_AD\"}]}"});
        store.prepareCache("none", AdTypeEnum.DIRECT_AD, CacheSize.NONE, 1);
        // NONE prepares nothing ahead; SMALL fetches until one ad is cached, so the 404 costs a
        // retry and calls reaches 2.
        store.prepareCache("cached", AdTypeEnum.DIRECT_AD, CacheSize.SMALL, 1);
        idleUntil(() -> count("/filled") == 1);
        settle();
        assertEquals(2, calls.get());

        Heard heard = new Heard();
        // Served from the prepared cache, so no new fetch is made.
        store.requestAd(request("cached", AdTypeEnum.DIRECT_AD, heard), 1);
        idleUntil(() -> !heard.ads.isEmpty());
        assertEquals(List.of(id(1)), heard.ids);
        assertEquals(2, calls.get());
        assertEquals(0, count("/direct/none"));

        Heard next = new Heard();
        // The first request took the cached ad, so this one fetches a third time.
        store.requestAd(request("cached", AdTypeEnum.DIRECT_AD, next), 1);
        idleUntil(() -> !next.ads.isEmpty());
        settle();
        assertEquals(List.of(), next.errors);
        assertEquals(3, calls.get());
    }

    @Test
    public void nativeBannerRequestsRunOneAfterAnotherUpToTheMaximumAndAreHandedOutInOrder() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        server.on("/v2/suggestions/native-banner/banner", (request, s) -> new Object[]{200, "{\"suggestions\":[{\"zoneType\":\"NATIVE_BANNER\",\"suggestionId\":\""
                + id(calls.incrementAndGet()) + "\"}]}"});
        Heard heard = new Heard();
        // Each answer carries the next id, so ids arriving as id(1), id(2), id(3) show the three
        // fetches ran in order; native banners reach only the id overload.
        store.requestAd(request("banner", AdTypeEnum.NATIVE_BANNER, heard), 3);
        idleUntil(() -> heard.ids.size() == 3);
        settle();

        assertEquals(List.of(id(1), id(2), id(3)), heard.ids);
        assertEquals(3, calls.get());
        assertEquals(0, heard.ads.size());
        assertNotNull(store.getAd("banner", heard.ids.get(2), 3));
    }

    @Test
    public void savedAdsAreRestoredIntoAFreshZone() throws Exception {
        Heard heard = new Heard();
        store.requestAd(request("kept", AdTypeEnum.DIRECT_AD, heard), 1);
        idleUntil(() -> !heard.ads.isEmpty());
        Bundle saved = new Bundle();
        store.saveCacheState("kept", saved);
        Parcel parcel = Parcel.obtain();
        // Round-tripping through a Parcel makes the restore read a marshalled copy rather than the
        // objects saveCacheState stored.
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);

        ReflectionHelpers.setStaticField(RepositoryStore.class, "instance", null);
        store = RepositoryStore.getInstance(RuntimeEnvironment.getApplication());
        // Restoring into a zone not yet prepared brings nothing back; after prepareCache creates
        // the zone, the same Bundle restores the ad titled k.
        store.restoreCacheState("kept", restored);
        assertNull(store.getAd("kept", heard.ids.get(0), 1));
        store.prepareCache("kept", AdTypeEnum.DIRECT_AD, CacheSize.NONE, 1);
        assertNull(store.getAd("kept", heard.ids.get(0), 1));
        store.restoreCacheState("kept", restored);
        TapsellAdModel ad = store.getAd("kept", heard.ids.get(0), 1);
        assertEquals("k", ad.getAdSuggestion().getTitle());
    }

    @Test
    public void aFailedRequestReachesTheListenerAndTheZoneCanAskAgain() throws Exception {
        Heard heard = new Heard();
        // empty has no suggestion in SETTINGS, so the server's error message is what reaches
        // onError.
        store.requestAd(request("empty", AdTypeEnum.DIRECT_AD, heard), 1);
        idleUntil(() -> !heard.errors.isEmpty());
        assertEquals(List.of("No ad available"), heard.errors);

        Heard again = new Heard();
        // A second fetch for the same zone shows the failure left it free to ask again.
        store.requestAd(request("empty", AdTypeEnum.DIRECT_AD, again), 1);
        idleUntil(() -> !again.errors.isEmpty());
        assertEquals(List.of("No ad available"), again.errors);
        assertEquals(2, count("/direct/empty"));
        assertEquals(0, heard.ids.size() + again.ids.size());
    }
}
