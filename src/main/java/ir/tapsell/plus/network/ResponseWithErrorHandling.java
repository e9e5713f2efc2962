/*
 * Implements OkHttp's Callback so each answer reaches exactly one of the three abstract handlers.
 * The success type is read by reflection from the generic superclass; if that superclass is not
 * parameterized, the cast throws, and the catch sends even a success to onFailureRequest.
 */
package ir.tapsell.plus.network;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import ir.tapsell.plus.model.DefaultErrorModel;
import json.JsonSerializer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses a server answer: a success body into the subclass's type argument, an error body into
 * DefaultErrorModel; a failed call or an unreadable body goes to onFailureRequest.
 */
public abstract class ResponseWithErrorHandling<T> implements Callback {

    public abstract void onResponseRequest(Call call, Object result);

    public abstract void onErrorRequest(Call call, Object errorResponseBody);

    public abstract void onFailureRequest(Call call, Throwable throwable);

    @Override
    public void onResponse(Call call, Response response) {
        Object parsed;
        try {
            // A missing body is treated as the empty string and still goes to the parser.
            String body = response.body() == null ? "" : response.body().string();
            Class<?> type = response.isSuccessful()
                    ? (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]
                    : DefaultErrorModel.class;
            parsed = new JsonSerializer().fromJson(type, body);
            // Only a success that parses to null counts as a failure; an error answer that parses
            // to null still reaches onErrorRequest with null.
            if (parsed == null && response.isSuccessful()) {
                throw new IOException("empty answer");
            }
        } catch (IOException | RuntimeException e) {
            onFailureRequest(call, e);
            return;
        }
        if (response.isSuccessful()) {
            onResponseRequest(call, parsed);
        } else {
            onErrorRequest(call, parsed);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        onFailureRequest(call, e);
    }
}
