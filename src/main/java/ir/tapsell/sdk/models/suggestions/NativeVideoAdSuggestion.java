package ir.tapsell.sdk.models.suggestions;

/**
 * A direct suggestion laid out by the app's own native video template.
 */
public class NativeVideoAdSuggestion extends DirectAdSuggestion {
    /**
     * Copies the base fields one by one, so a new field must be added here too.
     */
    public NativeVideoAdSuggestion(DirectAdSuggestion suggestion) {
        suggestionId = suggestion.suggestionId;
        zoneType = suggestion.zoneType;
        title = suggestion.title;
    }
}
