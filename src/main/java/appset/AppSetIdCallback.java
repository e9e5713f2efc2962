/*
 * A binder callback holding the TaskCompletionSource that the inherited transaction handling
 * completes; it registers itself under the callback interface descriptor.
 */
package appset;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdCallback extends AppSetIdCallbackStub {
    public final TaskCompletionSource callback;

    public AppSetIdCallback(TaskCompletionSource callback) {
        super();
        this.callback = callback;
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
}
