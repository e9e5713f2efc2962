/*
 * Receives a loaded ad suggestion on success, or a failure reason.
 */
package ir.tapsell.sdk.repository;

import ir.tapsell.sdk.models.suggestions.BaseAdSuggestion;

public interface AdLoadCallback<T extends BaseAdSuggestion> {
    void onSuccess(T adSuggestion);

    void onFailed(String reason);
}
