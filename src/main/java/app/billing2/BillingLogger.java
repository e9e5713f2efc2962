/*
 * Serves one of two roles picked by the constructor's mode: a log tag for billing messages, or a
 * main-looper Handler for Glide resource recycling. With mode 2, tagOrHandler holds the Handler;
 * with any other mode it holds the string tag. The log methods cast it to String and
 * releaseResource casts it to Handler.
 */
package app.billing2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.load.engine.ResourceRecycleCallback;
import com.bumptech.glide.load.engine.Resource;

public final class BillingLogger {

    public Object tagOrHandler;
    
    public boolean recycling;

    public BillingLogger(int mode) {
        if (mode != 2) {
            recycling = false;
            tagOrHandler = "IabHelper";
            return;
        }
        // mode 2 hands resources to the main thread for recycling
        tagOrHandler = new Handler(Looper.getMainLooper(), new ResourceRecycleCallback(0));
    }

    public final void logDebug(String msg) {
        // Debug lines are written only while recycling is true.
        if (recycling) {
            Log.d((String) tagOrHandler, msg);
        }
    }

    public final void logError(String msg) {
        Log.e((String) tagOrHandler, "In-app billing error: " + msg);
    }

    public final void logWarning(String msg) {
        Log.w((String) tagOrHandler, "In-app billing warning: " + msg);
    }
    public final synchronized void releaseResource(Resource<?> resource, boolean isMainThread) {
        // A release made during another recycle, or from the main thread, is posted to the handler
        // as message 1 instead of running inline, so recycle calls never nest.
        if (recycling || isMainThread) {
            ((Handler) tagOrHandler).obtainMessage(1, resource).sendToTarget();
            return;
        }
        recycling = true;
        resource.recycle();
        recycling = false;
    }

    public BillingLogger() {}
}
