/*
 * A ServiceConnection that hands the connected binder to a waiting thread through a one-slot
 * blocking queue. A consumer can take from binderQueue and block until the service connects.
 */
package app.deviceinfo;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceBinderWaiter implements ServiceConnection {
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    public boolean connected = false;

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            // put blocks while the single slot is full. If it is interrupted while waiting, the
            // binder is dropped.
            this.binderQueue.put(iBinder);
        } catch (InterruptedException ignored) {
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
