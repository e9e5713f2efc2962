/*
 * A GmsClient that describes how to reach the app-set service in Google Play services: the bind
 * action, the interface descriptor, the required features and a minimum version. Once the service
 * is bound, createServiceInterface wraps the returned binder in a ServiceProxy, through which
 * requests are sent. Dynamic lookup and client telemetry are both turned on.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.appset.zze;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
     * Client for connecting to the AppSet service.
     */
    public final class AppSetServiceClient extends GmsClient<IInterface> {

        @Override
        public final int getMinApkVersion() {
            // Kept equal to the value that AppSetClient passes to its availability check.
            return 212800000;
        }

        @Override
        public final IInterface createServiceInterface(IBinder service) {
            ServiceProxy serviceProxy;

            // A null binder yields a null interface.
            if(service == null) {
                serviceProxy = null;
            } else {
                // An in-process object that is already a ServiceProxy is reused; otherwise a new
                // proxy wraps the binder.
                IInterface iinterface = service.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
                if(iinterface instanceof ServiceProxy) {
                    serviceProxy = (ServiceProxy)iinterface;
                } else {
                    serviceProxy = new ServiceProxy(service);
                }
            }

            return serviceProxy;
        }

        @Override
        public final Feature[] getApiFeatures() {
            return zze.zzb;
        }

        @Override
        public final String getServiceDescriptor() {
            // This is the same descriptor that ServiceProxy writes as the interface token in each
            // request.
            return "com.google.android.gms.appset.internal.IAppSetService";
        }
        @Override
        public final String getStartServiceAction() {
            return "com.google.android.gms.appset.service.START";
        }
        @Override
        public final boolean getUseDynamicLookup() {
            return true;
        }
        @Override
        public final boolean usesClientTelemetry() {
            return true;
        }

        /**
         * Every argument goes straight to GmsClient; this class keeps no fields of its own.
         */
        public AppSetServiceClient(Context context, Looper looper, int clientId, ClientSettings settings, ConnectionCallbacks resultSink, OnConnectionFailedListener resultBase) {
            super(context, looper, clientId, settings, resultSink, resultBase);
        }
    }
