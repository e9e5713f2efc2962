package ir.tapsell.sdk.nativeads;

/**
 * Hears a native ad request end: the ad, or an error message.
 */
public interface TapsellNativeRequestListener<T> {
    /**
     * T is TapsellNativeBanner or NativeVideoAdSuggestion in the native managers.
     */
    void onRequestFilled(T ad);

    void onFailed(String message);
}
