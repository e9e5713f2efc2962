/*
 * A base suggestion plus a nested creative with portrait and landscape image URLs. With only
 * getters, the fields are read-only here.
 */
package ir.tapsell.sdk.models.suggestions;

import java.io.Serializable;

/**
 * A suggestion the app lays out itself, with its creative's images.
 */
public class NativeBannerAdSuggestion extends BaseAdSuggestion {
    private Creative creative;

    public Creative getCreative() {
        return creative;
    }

    /**
     * Creative is Serializable, as the suggestion is, so serializing a suggestion also serializes
     * its creative without a NotSerializableException.
     */
    public static class Creative implements Serializable {
        private String portraitStaticImageUrl;
        private String landscapeStaticImageUrl;

        public String getPortraitStaticImageUrl() {
            return portraitStaticImageUrl;
        }

        public String getLandscapeStaticImageUrl() {
            return landscapeStaticImageUrl;
        }
    }
}
