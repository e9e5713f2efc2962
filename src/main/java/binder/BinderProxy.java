package binder;

import android.os.IBinder;
import android.os.IInterface;

/**
     * Proxy that delegates between the client and server in binder communication
     */

    public final class BinderProxy implements IInterface {

        public final IBinder binder;

        public BinderProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }
    }
