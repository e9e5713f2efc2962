package ir.tapsell.sdk.models.tapsellModel;

import java.io.Serializable;

import ir.tapsell.sdk.models.suggestions.BaseAdSuggestion;

/**
 * A loaded ad as the repository caches it: the suggestion it was made from.
 */
public class TapsellAdModel<S extends BaseAdSuggestion> implements Serializable {
    /**
     * Null until set. Serialization needs the suggestion to be Serializable, which
     * BaseAdSuggestion is.
     */
    private S adSuggestion;

    public S getAdSuggestion() {
        return adSuggestion;
    }

    public void setAdSuggestion(S adSuggestion) {
        this.adSuggestion = adSuggestion;
    }
}
