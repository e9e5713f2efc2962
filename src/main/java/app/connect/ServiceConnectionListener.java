/*
 * Handles binding to a remote service for a GmsClient. On connect it stores a broker for the
 * binder under brokerLock and posts message 7 with a new ConnectResultCallback to the client's
 * handler. On disconnect it clears the broker and posts message 6. A null binder posts message 4
 * or 5 instead, and no broker is set.
 */
package app.connect;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceConnectionListener implements ServiceConnection {

    public final int requestId;
    public final GmsClient client;

    public ServiceConnectionListener(GmsClient client, int requestId) {
        this.client = client;
        this.requestId = requestId;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // No binder was returned: report the failed binding to the handler.
        if (binder == null) {
            GmsClient client = this.client;
            int state;
            synchronized (client.lock) {
                state = client.state;
            }

            int message;
            // State 3 sets shouldRetry and selects message 5, and any other state selects message
            // 4; both messages carry the client's current sequence value and 16.
            if (state == 3) {
                client.shouldRetry = true;
                message = 5;
            } else {
                message = 4;
            }

            Handler handler = client.handler;
            handler.sendMessage(handler.obtainMessage(message, client.sequence.get(), 16));
            return;
        }

        synchronized (this.client.brokerLock) {
            GmsClient client = this.client;
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A binder from the same process returns its local interface, which is reused
            // directly; otherwise the binder is wrapped in a new GmsServiceBroker.
            if (iface != null && iface instanceof GmsServiceBroker) {
                client.broker = (GmsServiceBroker) iface;
            } else {
                client.broker = new GmsServiceBroker(binder);
            }
        }

        GmsClient client = this.client;
        int requestId = this.requestId;
        client.getClass();

        ConnectResultCallback callback = new ConnectResultCallback(client, 0);
        Handler handler = client.handler;

        handler.sendMessage(handler.obtainMessage(7, requestId, -1, callback));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // The broker is cleared under brokerLock, the same lock that guards setting it in
        // onServiceConnected.
        synchronized (this.client.brokerLock) {
            GmsClient client = this.client;
            client.broker = null;
        }

        Handler handler = this.client.handler;
        handler.sendMessage(handler.obtainMessage(6, this.requestId, 1));
    }
}
