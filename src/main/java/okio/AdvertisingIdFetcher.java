/*
 * Reads the advertising id straight from Google Play services over a raw Binder. It first confirms
 * that the Play Store package and Play services are present. It then binds the identifier service,
 * waits for its binder and sends two parcels. It unbinds whether these succeed or fail, and the
 * answers land in a BillingLogger.
 */
package okio;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import app.billing2.BillingLogger;
import app.deviceinfo.ServiceBinderWaiter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import ipc.BinderProxy;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class AdvertisingIdFetcher {
    /**
     * Asks Google Play services' advertising-id service for the id (tagOrHandler) and the
     * limit-ad-tracking flag (recycling). Blocks, so it runs off the main thread; without the Play
     * Store or Google Play services it throws.
     */
    public static BillingLogger getAdvertisingIdInfo(Context context) throws Exception {
        // Throws NameNotFoundException when the Play Store package is absent.
        context.getPackageManager().getPackageInfo("com.android.vending", 0);
        int status = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, 12451000);
        if (status != ConnectionResult.SUCCESS) {
            throw new GooglePlayServicesNotAvailableException(status);
        }
        ServiceBinderWaiter connection = new ServiceBinderWaiter();
        // bindService needs an explicit package for a service intent.
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Connection failure");
        }
        try {
            // Waits at most 10 seconds for the connection to hand over the binder.
            IBinder binder = connection.binderQueue.poll(10, TimeUnit.SECONDS);
            if (binder == null) {
                throw new IOException("Timed out waiting for the service connection");
            }
            connection.connected = true;
            BinderProxy service = new BinderProxy(binder);
            BillingLogger info = new BillingLogger();
            // Transaction 1 takes no arguments and answers with the id string, and each reply is
            // recycled once it has been read.
            Parcel reply = service.transactAndRead(request(), 1);
            info.tagOrHandler = reply.readString();
            reply.recycle();
            Parcel data = request();
            // Transaction 2 takes one int argument and answers with an int, where nonzero means
            // true.
            data.writeInt(1);
            reply = service.transactAndRead(data, 2);
            info.recycling = reply.readInt() != 0;
            reply.recycle();
            return info;
        } finally {
            // Runs on success, timeout and transaction failure alike, so the binding never
            // outlives the call.
            context.unbindService(connection);
        }
    }

    private static Parcel request() {
        Parcel data = Parcel.obtain();
        // The service checks this token against its interface descriptor before handling a
        // transaction, so every request parcel starts with it.
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return data;
    }
}
