package com.bumptech.glide.load.data.mediastore;

import android.content.Context;
import android.os.Looper;

import appset.AppSetServiceClient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Merged class: built with no argument it is the app-set API's client builder; built with 9 it
 * maps a failed Status to the exception its task fails with.
 */
public final class a_2 extends Api.AbstractClientBuilder<AppSetServiceClient, Api.ApiOptions.NoOptions> implements StatusExceptionMapper {
    public final int kind;

    public a_2() {
        this(0);
    }

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final AppSetServiceClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        return new AppSetServiceClient(context, looper, 300, settings, callbacks, listener);
    }

    // A status that carries a resolution becomes the resolvable kind.
    @Override
    public final Exception getException(Status status) {
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
