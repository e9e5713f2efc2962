package ir.tapsell.sdk.models.suggestions;

/**
 * A suggestion shown by the SDK itself: a rewarded or interstitial video, or a banner.
 */
public class DirectAdSuggestion extends BaseAdSuggestion {
}
