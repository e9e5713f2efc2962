package app.connect;

import android.os.IBinder;

import ipc.ProxyBase;

/**
 * Proxy of Google Play services' service broker binder.
 */
public final class GmsServiceBroker extends ProxyBase {
    public GmsServiceBroker(IBinder binder) {
        // The descriptor is the interface name the remote binder checks on each call.
        super(binder, "com.google.android.gms.common.internal.IGmsServiceBroker", 0);
    }
}
