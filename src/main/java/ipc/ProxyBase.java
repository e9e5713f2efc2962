package ipc;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the client-side binder proxies: the remote binder and the interface descriptor its
 * requests carry. The int tells the merged proxy kinds apart.
 */
public class ProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public ProxyBase(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public final IBinder asBinder() {
        // Returns the remote binder, so the proxy is passed across binder calls as that IBinder.
        return remote;
    }
}
