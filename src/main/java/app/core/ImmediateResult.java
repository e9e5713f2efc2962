package app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ImmediateResult extends BasePendingResult {
    public final StatusProvider statusProvider;

    public ImmediateResult(Status status) {
        super(null);
        this.statusProvider = status;
    }

    /**
     * Ignores its argument and always returns the status given to the constructor.
     */
    @Override
    public final StatusProvider c(Status status) {
        return this.statusProvider;
    }
}
