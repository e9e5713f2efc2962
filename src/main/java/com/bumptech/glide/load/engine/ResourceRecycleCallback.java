package com.bumptech.glide.load.engine;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread handler callbacks, told apart by the number they are made with. Mode 0 recycles the
 * resource that BillingLogger.releaseResource posts (message 1).
 */
public final class ResourceRecycleCallback implements Handler.Callback {
    public final int mode;

    public ResourceRecycleCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Only mode 0 with message 1 is consumed. Returning false lets the Handler's own
        // handleMessage take every other message.
        if (this.mode == 0 && message.what == 1) {
            ((Resource<?>) message.obj).recycle();
            return true;
        }
        return false;
    }
}
