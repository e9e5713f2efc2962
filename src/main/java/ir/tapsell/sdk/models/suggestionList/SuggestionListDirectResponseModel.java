/*
 * The suggestion answer typed for direct ad suggestions, as the direct call returns it.
 */
package ir.tapsell.sdk.models.suggestionList;

import ir.tapsell.sdk.models.suggestions.DirectAdSuggestion;

public class SuggestionListDirectResponseModel extends SuggestionListResponseModel<DirectAdSuggestion> {
}
