/*
 * Loading builds a direct-ad request for the zone, carrying this view's platform, and hands it to
 * the activity's RepositoryStore with a count of 1. When the ad arrives, any current child is
 * replaced by the banner that AdDisplay builds for the given type, and then the event listener is
 * told. Errors pass straight to the event listener, and destroy clears both the listener and the
 * children.
 */
package ir.tapsell.sdk.bannerads;

import android.app.Activity;
import android.widget.FrameLayout;

import addisplay.AdDisplay;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.models.AdTypeEnum;
import ir.tapsell.sdk.models.SdkPlatformEnum;
import ir.tapsell.sdk.repository.AdRequest;
import ir.tapsell.sdk.repository.RepositoryStore;

/**
 * A banner: loading requests a direct ad of the zone and shows it inside this view.
 */
public class TapsellBannerView extends FrameLayout {
    /**
     * Fixed at construction, so every loadAd request from this view carries the same platform.
     */
    private final SdkPlatformEnum platform;
    private TapsellBannerViewEventListener eventListener;

    public TapsellBannerView(Activity activity, TapsellBannerType type, String zoneId, SdkPlatformEnum platform) {
        super(activity);
        this.platform = platform;
    }

    public void setEventListener(TapsellBannerViewEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void loadAd(Activity activity, String zoneId, TapsellBannerType type) {
        AdRequest request = new AdRequest.AdRequestBuilder().setZoneId(zoneId).setAdType(AdTypeEnum.DIRECT_AD).setPlatform(platform)
                .setListener(new TapsellAdRequestListener() {
                    @Override
                    public void onAdAvailable(TapsellAd ad) {
                        // Clearing first makes a second successful load replace the earlier banner
                        // instead of stacking a second child in this FrameLayout.
                        removeAllViews();
                        addView(AdDisplay.banner(getContext(), ad, type));
                        // The listener is optional and becomes null after destroy, so each
                        // callback checks it before calling.
                        if (eventListener != null) {
                            eventListener.onRequestFilled();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (eventListener != null) {
                            eventListener.onError(message);
                        }
                    }
                }).build();
        RepositoryStore.getInstance(activity).requestAd(request, 1);
    }

    /** Drops the shown ad; the listener hears no more. */
    public void destroy() {
        eventListener = null;
        removeAllViews();
    }
}
