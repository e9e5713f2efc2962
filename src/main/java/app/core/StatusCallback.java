/*
 * Callback that receives a Status through onResult.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
    void onResult(Status status);
}
