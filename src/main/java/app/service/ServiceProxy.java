/*
 * A client-side proxy that passes a binder, an interface descriptor and an integer straight to
 * ProxyBase.
 */
package app.service;

import ipc.ProxyBase;

import android.os.IBinder;

public final class ServiceProxy extends ProxyBase {
    public ServiceProxy(IBinder iBinder, String interfaceDescriptor, int callingPid) {
        super(iBinder, interfaceDescriptor, callingPid);
    }
}
