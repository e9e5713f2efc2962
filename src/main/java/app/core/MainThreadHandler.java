package app.core;

import android.os.Looper;

public final class MainThreadHandler {
    /**
     * Shared main-looper instance; both fields are final and set only by the constructor.
     */
    public static final MainThreadHandler MAIN = new MainThreadHandler(new com.bumptech.glide.load.data.mediastore.a_2(9), Looper.getMainLooper());

    public final com.bumptech.glide.load.data.mediastore.a_2 options;

    public final Looper looper;

    public MainThreadHandler(com.bumptech.glide.load.data.mediastore.a_2 options, Looper looper) {
        this.options = options;
        this.looper = looper;
    }
}
