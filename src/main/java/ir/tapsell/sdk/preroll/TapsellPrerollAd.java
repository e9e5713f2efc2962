/*
 * Holds a pre-roll ad's settings and its VAST address. A Builder collects the activity, player,
 * video path, containers and listeners, and build() hands that builder itself to the ad.
 * requestAd(zoneId) then stores the address PreRollUrls.buildVastUrl derives from the zone.
 */
package ir.tapsell.sdk.preroll;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ir.tapsell.sdk.network.preroll.PreRollUrls;

/**
 * A VAST pre-roll ad played before the app's video in the app's player; requesting a zone gives
 * the VAST address the player loads.
 */
public class TapsellPrerollAd {
    /**
     * The ad keeps the builder by reference, so setters called on it after build() still change
     * this ad.
     */
    final Builder options;
    private String vastUrl;

    TapsellPrerollAd(Builder options) {
        this.options = options;
    }

    public void requestAd(String zoneId) {
        // Each call replaces the address from the previous zone.
        vastUrl = PreRollUrls.buildVastUrl(zoneId);
    }

    public static class Builder {
        final Activity activity;
        View videoPlayer;
        String videoPath;
        ViewGroup adContainer;
        ViewGroup companionContainer;
        /**
         * All three listener kinds go into this one list, in the order they were added.
         */
        final List<Object> listeners = new ArrayList<>();

        /**
         * Only the activity is required; every other setting stays null until its setter runs.
         */
        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** A media3 PlayerView or a VideoView. */
        public Builder setVideoPlayer(View videoPlayer) { this.videoPlayer = videoPlayer; return this; }

        public Builder setVideoPath(String videoPath) { this.videoPath = videoPath; return this; }

        public Builder setAdContainer(ViewGroup adContainer) { this.adContainer = adContainer; return this; }

        public Builder setCompanionContainer(ViewGroup companionContainer) { this.companionContainer = companionContainer; return this; }

        public Builder addEventListener(TapsellPrerollEventListener listener) { listeners.add(listener); return this; }

        public Builder addErrorListener(TapsellPrerollErrorListener listener) { listeners.add(listener); return this; }

        public Builder addAdsLoaderListener(TapsellPrerollAdsLoaderListener listener) { listeners.add(listener); return this; }

        public TapsellPrerollAd build() {
            return new TapsellPrerollAd(this);
        }
    }
}
