/*
 * Receives the outcome of a suggestion list request, either the parsed response or an error
 * message.
 */
package ir.tapsell.sdk.repository;

import ir.tapsell.sdk.models.suggestionList.SuggestionListResponseModel;

public interface SuggestionListCallback<T extends SuggestionListResponseModel> {
    void onSuccess(T response);

    void onFailed(String errorMessage);
}
