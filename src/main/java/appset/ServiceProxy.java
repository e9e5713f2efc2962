package appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BinderProxy;

/**
     * Proxy that delegates between the client and server in binder communication
     */

    public final class ServiceProxy implements IInterface {

        public final IBinder binder;

        public ServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }

        /**
         * Sends the request parameters and the callback binder as transaction 1 of the app-set
         * service; the answer arrives later on the callback.
         */
        public final void requestAppSetId(com.google.android.gms.appset.zza params, AppSetIdCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            data.writeInt(1);
            params.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            new BinderProxy(binder).transactAndRead(data, 1).recycle();
        }
    }
