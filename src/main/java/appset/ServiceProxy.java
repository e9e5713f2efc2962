package appset;

import android.os.IBinder;
import android.os.IInterface;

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
    }
