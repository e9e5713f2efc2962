package app.core;

import com.google.android.gms.common.api.Status;

/**
 * Adds nothing to StatusException, so callers can catch it apart from other status failures.
 */
public final class StatusApiException extends StatusException {
    public StatusApiException(Status status) {
        super(status);
    }
}
