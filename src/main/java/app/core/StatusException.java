package app.core;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // A null c yields a message ending in ": " rather than the text "null".
        super(status.b + ": " + (status.c != null ? status.c : ""));
        this.status = status;
    }
}
