package ir.tapsell.sdk.models.suggestionList;

import java.util.List;
import java.util.UUID;

import ir.tapsell.sdk.models.CacheTypeEnum;
import ir.tapsell.sdk.models.suggestions.BaseAdSuggestion;

/**
 * The ad server's answer to a suggestion request: the suggestions in its order of preference,
 * the user id it keeps for this device, and how the SDK should pick and fetch.
 */
public abstract class SuggestionListResponseModel<S extends BaseAdSuggestion> {
    /**
     * Null when the answer has no user id.
     */
    private UUID tapsellUserId;
    private CacheTypeEnum serverSuggestedCacheType;
    /**
     * Boxed, so a missing field stays null, and unboxing it to boolean throws
     * NullPointerException.
     */
    private Boolean selectDirectAdRandomly;
    /**
     * May be null as well as empty; nothing here defaults it.
     */
    private List<S> suggestions;

    public UUID getTapsellUserId() {
        return tapsellUserId;
    }

    public CacheTypeEnum getServerSuggestedCacheType() {
        return serverSuggestedCacheType;
    }

    public Boolean getSelectDirectAdRandomly() {
        return selectDirectAdRandomly;
    }

    public List<S> getSuggestions() {
        return suggestions;
    }
}
