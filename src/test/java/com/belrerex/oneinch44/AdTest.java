/*
 * Runs the app's SplashActivity and MainActivity against an AdServer loaded from
 * stubs/ad-server.json, and checks the ads they request and the navigation around them. The splash
 * tests follow the rewarded ad to the menu, including when the ad request fails. The menu test
 * looks for the banner placed into standardBanner. Each test starts a fresh server and stops it in
 * tearDown.
 */
package com.belrerex.oneinch44;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.ServerTestSupport.idleUntil;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import ir.tapsell.sdk.bannerads.TapsellBannerView;
import stubserver.AdServer;
import stubserver.ServerTestSupport;

/** The app's ads, filled by the Tapsell network from the stand-in server's settings. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerTestSupport.start(new String(Files.readAllBytes(Paths.get("stubs/ad-server.json"))));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashShowsTheRewardedAdAndOpensTheMenuFiveSecondsAfterIt() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> {
            // received is read under its own lock, so the stream is not walked while a request is
            // being added.
            synchronized (server.received) {
                return server.received.stream().anyMatch(r -> r.path.startsWith("/event/impression/"));
            }
        });
        // Records the time the impression was seen, which is the reference for the delay before
        // the menu opens.
        long opened = System.currentTimeMillis();
        // The suggestion request is already recorded by now, so the timeout is 0, and exactly one
        // such request must exist.
        assertEquals(1, server.await("/v2/suggestions/direct/rewarded-1", 0).size());

        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent menu = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        // The menu must open no sooner than 4500 ms after the impression was seen.
        assertTrue(System.currentTimeMillis() - opened >= 4500);
        // After a further second of real time and an idle, no second activity has started, so the
        // menu opens once.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashOpensTheMenuWhenTheAdRequestFails() throws Exception {
        // The shared server is swapped for one with no zones. The splash's ad request then fails,
        // and the menu must still open.
        server.stop();
        server = ServerTestSupport.start("{european:false, zones:{}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuBannerIsFilledAndPlacedInStandardBanner() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup standardBanner = menu.findViewById(AppResources.id.standardBanner);
        idleUntil(() -> standardBanner.getChildCount() > 0);

        TapsellBannerView banner = (TapsellBannerView) standardBanner.getChildAt(0);
        // The banner holds one child, and exactly one banner request and one impression reached
        // the server.
        assertEquals(1, banner.getChildCount());
        assertEquals(1, server.await("/v2/suggestions/direct/banner-1", 0).size());
        assertEquals(1, server.await("/event/impression/", 0).size());
    }
}
