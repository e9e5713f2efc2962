/*
 * A plain settings holder the app fills in before a native video show.
 * TapsellNativeVideoLoadListener clears adContainer and puts the loaded ad view into it.
 */
package ir.tapsell.plus;

import android.view.ViewGroup;

/**
 * The app's container and template for a native video ad: the layouts, the ids of the views the
 * ad fills and how its video plays.
 */
public class TapsellPlusVideoAdHolder {
    public ViewGroup adContainer;
    /**
     * Layout and view ids are 0 until the app sets them, and each getter returns its field
     * unchanged.
     */
    public int contentViewTemplate, appInstallationViewTemplate, clickableId, ctaId, descriptionId, logoId, ratingId, sponsoredId,
            titleId, videoId;
    /**
     * All four flags are false when the app leaves them unset.
     */
    public boolean autoStartVideo, fullscreenBtnEnabled, muteVideoBtnEnabled, muteVideo;

    public ViewGroup getAdContainer() { return adContainer; }

    public int getContentViewTemplate() { return contentViewTemplate; }

    public int getAppInstallationViewTemplate() { return appInstallationViewTemplate; }

    public boolean isAutoStartVideo() { return autoStartVideo; }

    public boolean isFullscreenBtnEnabled() { return fullscreenBtnEnabled; }

    public boolean isMuteVideoBtnEnabled() { return muteVideoBtnEnabled; }

    public boolean isMuteVideo() { return muteVideo; }

    public int getClickableId() { return clickableId; }

    public int getCtaId() { return ctaId; }

    public int getDescriptionId() { return descriptionId; }

    public int getLogoId() { return logoId; }

    public int getRatingId() { return ratingId; }

    public int getSponsoredId() { return sponsoredId; }

    public int getTitleId() { return titleId; }

    public int getVideoId() { return videoId; }
}
