/*
 * The tags block of a Sentry event, built field by field through its Builder; build() returns the
 * one instance the setters filled.
 */
package ir.tapsell.sdk.sentry.model;

import com.google.gson.annotations.SerializedName;

/**
 * The tags of a Sentry event: which app and SDK it came from.
 */
public final class TagsModel {
    @SerializedName("app_id")
    private String appId;
    /**
     * An Integer rather than an int, so an unset target stays null and is left out of the JSON
     * instead of being written as 0.
     */
    @SerializedName("app_target")
    private Integer appTarget;
    @SerializedName("brand")
    private String brand;
    @SerializedName("sdk_platform")
    private String sdkPlatform;
    @SerializedName("sdk_version")
    private String sdkVersion;

    public static final class Builder {
        private final TagsModel tags = new TagsModel();

        public Builder setAppID(String appId) {
            tags.appId = appId;
            return this;
        }

        public Builder setAppTarget(int appTarget) {
            tags.appTarget = appTarget;
            return this;
        }

        public Builder setBrand(String brand) {
            tags.brand = brand;
            return this;
        }

        public Builder setSdkPlatform(String sdkPlatform) {
            tags.sdkPlatform = sdkPlatform;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            tags.sdkVersion = sdkVersion;
            return this;
        }

        /**
         * Repeated calls return the same object.
         */
        public TagsModel build() {
            return tags;
        }
    }
}
