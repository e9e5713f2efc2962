package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON of the mediation's models; a field's name is its JsonField value where it has one.
 */
public final class JsonSerializer {
    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(field -> {
        JsonField name = field.getAnnotation(JsonField.class);
        return name != null ? name.value() : field.getName();
    }).create();

    public String toJson(Object value) {
        return GSON.toJson(value);
    }

    public Object fromJson(Class<?> type, String json) {
        return GSON.fromJson(json, type);
    }
}
