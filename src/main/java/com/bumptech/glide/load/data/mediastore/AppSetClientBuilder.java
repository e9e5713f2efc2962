/*
 * Builds the client that the app-set API connects through, passing the context, looper, client
 * settings and connection callbacks straight on to AppSetServiceClient.
 */
package com.bumptech.glide.load.data.mediastore;

import android.content.Context;
import android.os.Looper;

import appset.AppSetServiceClient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The app-set API's client builder.
 */
public final class AppSetClientBuilder extends Api.AbstractClientBuilder<AppSetServiceClient, Api.ApiOptions.NoOptions> {
    @Override
    public final AppSetServiceClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        // Each call builds a new client; 300 is passed on unchanged as the constructor's third
        // argument.
        return new AppSetServiceClient(context, looper, 300, settings, callbacks, listener);
    }
}
