/*
 * Binder proxy for RemoteService that passes all constructor arguments unchanged to ProxyBase.
 */
package app.ipc;

import android.os.IBinder;

import ipc.ProxyBase;

public final class RemoteServiceProxy extends ProxyBase implements RemoteService {
    public RemoteServiceProxy(IBinder iBinder, String str, int i10) {
        super(iBinder, str, i10);
    }
}
