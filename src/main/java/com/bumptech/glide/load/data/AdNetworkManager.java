package com.bumptech.glide.load.data;

import android.os.RemoteException;

import java.util.HashMap;

import adnetwork.AdNetwork;
import appset.AppSetIdCallback;
import appset.AppSetServiceClient;
import appset.ServiceProxy;
import ir.tapsell.plus.model.AdNetworkEnum;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Merged class; the int selects the role. Role 4 (owner: the AppSetClient) asks the connected
 * app-set service for the id, handing it a callback that completes the call's task. Made with no
 * arguments it is the mediation's ad-network manager (ir.tapsell.plus.AdNetworkManagerHolder holds
 * it), mapping each network to its instance; exceptions is the exception list ExceptionsPayload reads.
 */
public final class AdNetworkManager implements RemoteCall<Object, Object> {
    /**
     * The no-argument instance has kind 0 and a null owner. Only the role-4 instance is meant for
     * accept.
     */
    public final int kind;
    public final Object owner;
    /**
     * At most one network per enum value. TapsellPlus.initialize fills it.
     */
    public final HashMap<AdNetworkEnum, AdNetwork> networks = new HashMap<>();
    public Object exceptions;

    public AdNetworkManager(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public AdNetworkManager() {
        this(0, null);
    }

    @Override
    public final void accept(Object client, Object completion) throws RemoteException {
        // The client must be the connected AppSetServiceClient. A RemoteException from the binder
        // call propagates to the caller.
        ServiceProxy service = (ServiceProxy) ((AppSetServiceClient) client).getService();
        service.requestAppSetId(new com.google.android.gms.appset.zza(null, null), new AppSetIdCallback((TaskCompletionSource) completion));
    }

    /** The registered network, or null when this app does not have it. */
    public final AdNetwork getAdNetwork(AdNetworkEnum name) {
        return networks.get(name);
    }
}
