/*
 * A Builder collects template layout ids, view ids and video flags, and create ties them to an
 * activity and a native video model. loadAd then checks that the model has a suggestion, inflates
 * the content template, writes the suggestion's title into the titleId view and hands the view to
 * the listener. Of the builder's values, only contentViewTemplate and titleId are read here.
 */
package ir.tapsell.sdk.nativeads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ir.tapsell.sdk.models.tapsellModel.TapsellNativeVideoAdModel;

/**
 * Lays a native video ad out in the app's template: the template is inflated and the ad's title
 * put in its title view.
 */
public class TapsellNativeVideoAdLoader {
    private final Activity activity;
    private final TapsellNativeVideoAdModel model;
    private final Builder options;

    /**
     * Package-private, so code outside this package makes a loader only through Builder.create.
     */
    TapsellNativeVideoAdLoader(Activity activity, TapsellNativeVideoAdModel model, Builder options) {
        this.activity = activity;
        this.model = model;
        this.options = options;
    }

    public void loadAd(TapsellNativeVideoAdLoadListener listener) {
        // A model without a suggestion ends at onError, so the listener hears one of its two
        // calls, not both.
        if (model.getAdSuggestion() == null) {
            listener.onError("No native video ad to load");
            return;
        }
        // With a null root, the template's root gets no layout params until the app adds it to a
        // parent. A contentViewTemplate never set stays 0, which is no layout resource, so inflate
        // throws.
        View adView = LayoutInflater.from(activity).inflate(options.contentViewTemplate, null);
        View title = adView.findViewById(options.titleId);
        // instanceof is also false for null, so a missing or non-text title view is skipped and
        // the ad still loads without a title.
        if (title instanceof TextView) {
            ((TextView) title).setText(model.getAdSuggestion().getTitle());
        }
        listener.onAdLoaded(adView);
    }

    /** The template and view ids, and how the video plays. */
    public static class Builder {
        /**
         * Every id defaults to 0 and every flag to false until its setter runs; setters return the
         * builder so calls chain.
         */
        int contentViewTemplate, appInstallationViewTemplate, clickableViewId, ctaButtonId, descriptionId, logoId, ratingId,
                sponsoredId, titleId, videoId;
        boolean autoStartVideo, fullscreenBtnEnabled, muteVideoBtnEnabled, muteVideo;

        public Builder setContentViewTemplate(int id) { contentViewTemplate = id; return this; }

        public Builder setAppInstallationViewTemplate(int id) { appInstallationViewTemplate = id; return this; }

        public Builder setAutoStartVideoOnScreenEnabled(boolean enabled) { autoStartVideo = enabled; return this; }

        public Builder setFullscreenBtnEnabled(boolean enabled) { fullscreenBtnEnabled = enabled; return this; }

        public Builder setMuteVideoBtnEnabled(boolean enabled) { muteVideoBtnEnabled = enabled; return this; }

        public Builder setMuteVideo(boolean mute) { muteVideo = mute; return this; }

        public Builder setClickableViewId(int id) { clickableViewId = id; return this; }

        public Builder setCTAButtonId(int id) { ctaButtonId = id; return this; }

        public Builder setDescriptionId(int id) { descriptionId = id; return this; }

        public Builder setLogoId(int id) { logoId = id; return this; }

        public Builder setRatingId(int id) { ratingId = id; return this; }

        public Builder setSponsoredId(int id) { sponsoredId = id; return this; }

        public Builder setTitleId(int id) { titleId = id; return this; }

        public Builder setVideoId(int id) { videoId = id; return this; }

        public TapsellNativeVideoAdLoader create(Activity activity, TapsellNativeVideoAdModel model) {
            return new TapsellNativeVideoAdLoader(activity, model, this);
        }
    }
}
