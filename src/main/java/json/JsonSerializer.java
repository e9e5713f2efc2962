package json;

import com.google.gson.Gson;

/**
 * JSON of the mediation's models; a field's name is its SerializedName value where it has one.
 */
public final class JsonSerializer {
    /**
     * One Gson instance serves every caller; Gson is safe to share between threads.
     */
    private static final Gson GSON = new Gson();

    public String toJson(Object value) {
        return GSON.toJson(value);
    }

    /**
     * A null JSON string gives null, not an exception.
     */
    public Object fromJson(Class<?> type, String json) {
        return GSON.fromJson(json, type);
    }
}
