package app.core;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * Adds nothing to OnConnectionFailedListener, so it can be used wherever OnConnectionFailedListener is expected.
 */
public interface ResultHolder extends OnConnectionFailedListener {
}
