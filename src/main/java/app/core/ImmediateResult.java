/*
 * A pending result bound to no API client whose failed result is the Status given at construction,
 * whatever Status the failure carries. Status is itself a Result, so it serves directly as that
 * result.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ImmediateResult extends BasePendingResult<Result> {
    public final Result statusProvider;

    public ImmediateResult(Status status) {
        super((GoogleApiClient) null);
        this.statusProvider = status;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return this.statusProvider;
    }
}
