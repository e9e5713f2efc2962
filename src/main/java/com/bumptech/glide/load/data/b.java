package com.bumptech.glide.load.data;

import android.os.RemoteException;

import appset.AppSetIdCallback;
import appset.AppSetServiceClient;
import appset.ServiceProxy;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Merged class; the int selects the role. Role 4 (owner: the AppSetClient) asks the connected
 * app-set service for the id, handing it a callback that completes the call's task.
 */
public final class b implements RemoteCall<Object, Object> {
    public final int kind;
    public final Object owner;

    public b(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object client, Object completion) throws RemoteException {
        ServiceProxy service = (ServiceProxy) ((AppSetServiceClient) client).getService();
        service.requestAppSetId(new com.google.android.gms.appset.zza(null, null), new AppSetIdCallback((TaskCompletionSource) completion));
    }
}
