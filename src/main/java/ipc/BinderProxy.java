/*
 * Client-side Binder wrapper. transactAndRead makes a synchronous transaction, since flag 0 waits
 * for the reply, and returns that reply for the caller to recycle. If the call fails with a
 * RuntimeException, including exceptions that readException rethrows from the remote side, the
 * reply is recycled first and the exception propagates.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements IRemoteService, IInterface {

    public final IBinder remote;

    public BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    // Sends the transaction and returns the reply; the request parcel is always recycled.
    public final Parcel transactAndRead(Parcel data, int transaction) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(transaction, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }


    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
