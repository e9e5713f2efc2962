package app.core;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

/**
 * Adds nothing to ConnectionCallbacks, so it can be used wherever ConnectionCallbacks is expected.
 */
public interface ResultCallback extends ConnectionCallbacks {
}
