/*
 * Caches ad models keyed by the string form of their suggestion id, so a model with an id already
 * stored replaces the earlier one.
 */
package ir.tapsell.sdk.repository;

import ir.tapsell.sdk.models.tapsellModel.TapsellAdModel;

import java.util.ArrayList;
import java.util.HashMap;

public class AdModelCache<T extends TapsellAdModel> {
    HashMap<String, T> models = new HashMap<>();

    public T getModel(String suggestionId) {
        return models.get(suggestionId);
    }

    /**
     * Returns a new list, so changing it does not change the cache. Its order follows the HashMap,
     * not the order models were added.
     */
    public ArrayList getAllModels() {
        return new ArrayList<>(models.values());
    }

    public void addModel(T model) {
        this.models.put(
                model
                        .getAdSuggestion()
                        .getSuggestionId()
                        .toString(),
                model
        );
    }

    /**
     * Uses the same keying as addModel. A null model, suggestion or id throws NullPointerException
     * while building the key.
     */
    public void addModels(ArrayList<T> mList) {
        for (T model :
                mList) {
            this.models.put(
                    model
                            .getAdSuggestion()
                            .getSuggestionId()
                            .toString(),
                    model
            );
        }
    }
}
