package ir.tapsell.sdk.nativeads;

import ir.tapsell.sdk.models.suggestions.NativeBannerAdSuggestion;

/**
 * A loaded native banner: the suggestion whose title and images the app lays out.
 */
public class TapsellNativeBanner {
    /**
     * The same suggestion object the repository's ad holds, not a copy.
     */
    public final NativeBannerAdSuggestion suggestion;

    public TapsellNativeBanner(NativeBannerAdSuggestion suggestion) {
        this.suggestion = suggestion;
    }
}
