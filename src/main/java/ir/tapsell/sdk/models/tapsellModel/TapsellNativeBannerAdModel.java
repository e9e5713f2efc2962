package ir.tapsell.sdk.models.tapsellModel;

import ir.tapsell.sdk.models.suggestions.NativeBannerAdSuggestion;

/**
 * A cached native banner.
 */
public class TapsellNativeBannerAdModel extends TapsellAdModel<NativeBannerAdSuggestion> {
}
