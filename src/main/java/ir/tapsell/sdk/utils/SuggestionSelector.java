package ir.tapsell.sdk.utils;

import java.util.Collections;
import java.util.List;

import ir.tapsell.sdk.models.suggestionList.SuggestionListResponseModel;
import ir.tapsell.sdk.models.suggestions.BaseAdSuggestion;

/**
 * Picks the suggestion a response delivers: the first in the server's order.
 */
public final class SuggestionSelector {
    private SuggestionSelector() {
    }

    /** The first suggestion, or null when there is none. */
    public static BaseAdSuggestion selectSuggestion(SuggestionListResponseModel response) {
        // The response must be non-null; a null or empty list gives null.
        List<? extends BaseAdSuggestion> suggestions = response.getSuggestions();
        return suggestions == null || suggestions.isEmpty() ? null : suggestions.get(0);
    }

    /** Shuffles the suggestions, for a server that asks for a random pick. */
    public static void handleRandomSelection(SuggestionListResponseModel response) {
        // Shuffles the response's own list in place, so a later selectSuggestion picks a random
        // entry. An unmodifiable list would throw.
        if (response.getSuggestions() != null) {
            Collections.shuffle(response.getSuggestions());
        }
    }
}
