/*
 * Builds Tapsell preroll ads that play on either a Media3 PlayerView or a VideoView, with or
 * without a companion container. Every builder attaches an event adapter, an error adapter and a
 * loader listener, all wrapping the same VastRequestListener. Only the loader listener class
 * differs, by player type and companion use. The two VideoView factories also call requestAd with
 * the zone id before returning, while the two PlayerView factories return the ad without
 * requesting it.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.media3.ui.PlayerView;

import ir.tapsell.plus.VastRequestListener;
import ir.tapsell.sdk.preroll.TapsellPrerollAd;

public abstract class TapsellPrerollAdFactory {
    /**
     * PlayerView without a companion. The ad is only built, with
     * TapsellVastPlayerViewLoaderListener as its loader listener.
     */
    public static TapsellPrerollAd createAd(Activity activity2, PlayerView exoPlayerView, String videoPath, ViewGroup viewGroup, final VastRequestListener vastRequestListener) {
        TapsellPrerollAd prerollAd = new TapsellPrerollAd.Builder(activity2).setVideoPlayer(exoPlayerView).setVideoPath(videoPath).setAdContainer(viewGroup)
                .addEventListener(new TapsellPrerollEventAdapter(vastRequestListener)).addErrorListener(new TapsellPrerollErrorAdapter(vastRequestListener)).addAdsLoaderListener(new TapsellVastPlayerViewLoaderListener(vastRequestListener)).build();
        return prerollAd;
    }

    /**
     * viewGroup holds the ad and viewGroup2 holds the companion. requestAd runs right after build,
     * so all three listeners are attached before the request starts.
     */
    public static TapsellPrerollAd createAndRequestAdWithCompanion(Activity activity2, String adNetworkZoneId, VideoView videoPlayer, String videoPath, ViewGroup viewGroup, ViewGroup viewGroup2, final VastRequestListener vastRequestListener) {
        TapsellPrerollAd prerollAd = new TapsellPrerollAd.Builder(activity2).setVideoPlayer(videoPlayer).setVideoPath(videoPath).setAdContainer(viewGroup).setCompanionContainer(viewGroup2)
                .addEventListener(new TapsellPrerollEventAdapter(vastRequestListener)).addErrorListener(new TapsellPrerollErrorAdapter(vastRequestListener)).addAdsLoaderListener(new TapsellVastVideoViewCompanionLoaderListener(vastRequestListener)).build();
        prerollAd.requestAd(adNetworkZoneId);
        return prerollAd;
    }

    /**
     * Same as the companion variant without setCompanionContainer, and it uses
     * TapsellVastVideoViewLoaderListener.
     */
    public static TapsellPrerollAd createAndRequestAd(Activity activity2, String adNetworkZoneId, VideoView videoPlayer, String videoPath, ViewGroup viewGroup, final VastRequestListener vastRequestListener) {
        TapsellPrerollAd prerollAd = new TapsellPrerollAd.Builder(activity2).setVideoPlayer(videoPlayer).setVideoPath(videoPath).setAdContainer(viewGroup)
                .addEventListener(new TapsellPrerollEventAdapter(vastRequestListener)).addErrorListener(new TapsellPrerollErrorAdapter(vastRequestListener)).addAdsLoaderListener(new TapsellVastVideoViewLoaderListener(vastRequestListener)).build();
        prerollAd.requestAd(adNetworkZoneId);
        return prerollAd;
    }

    /**
     * PlayerView with a companion container; no request is sent here.
     */
    public static TapsellPrerollAd createAdWithCompanion(Activity activity2, PlayerView exoPlayerView, String videoPath, ViewGroup viewGroup, ViewGroup viewGroup2, final VastRequestListener vastRequestListener) {
        TapsellPrerollAd prerollAd = new TapsellPrerollAd.Builder(activity2).setVideoPlayer(exoPlayerView).setVideoPath(videoPath).setAdContainer(viewGroup).setCompanionContainer(viewGroup2)
            .addEventListener(new TapsellPrerollEventAdapter(vastRequestListener)).addErrorListener(new TapsellPrerollErrorAdapter(vastRequestListener)).addAdsLoaderListener(new TapsellVastPlayerViewCompanionLoaderListener(vastRequestListener)).build();
        return prerollAd;
    }
}
