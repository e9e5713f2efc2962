package ir.tapsell.sdk.network;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import json.JsonSerializer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A server call's outcome: a successful answer to onSuccess, an error answer parsed into the
 * subclass's error type (E) to onErrorResponse, a failed call or unreadable error to onFailure.
 */
public abstract class ApiCallback<T, E> implements Callback<T> {
    public abstract void onSuccess(Call<T> call, T response);

    public abstract void onFailure(Call<T> call, Throwable t);

    public abstract void onErrorResponse(Call<T> call, E errorResponse);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // body() can be null even on success, for example on a 204 answer.
            onSuccess(call, response.body());
            return;
        }
        E error;
        try {
            // E comes from the subclass's declared type arguments, so it must be a concrete class
            // given directly. Otherwise the cast throws and onFailure is called.
            Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
            @SuppressWarnings("unchecked")
            E parsed = (E) new JsonSerializer().fromJson(type, response.errorBody() == null ? "" : response.errorBody().string());
            error = parsed;
        } catch (IOException | RuntimeException e) {
            onFailure(call, e);
            return;
        }
        // A parse that gives null counts as a failure, for example "HTTP 500".
        if (error == null) {
            onFailure(call, new IOException("HTTP " + response.code()));
        } else {
            onErrorResponse(call, error);
        }
    }
}
