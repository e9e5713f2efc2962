package ir.tapsell.sdk.models.tapsellModel;

import ir.tapsell.sdk.models.suggestions.NativeVideoAdSuggestion;

/**
 * A native video ad that a loader lays out.
 */
public class TapsellNativeVideoAdModel extends TapsellAdModel<NativeVideoAdSuggestion> {
}
