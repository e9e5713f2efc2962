/*
 * A binder stub that unmarshals incoming transactions for the service interface. onTransact
 * delegates to dispatchTransaction, which reads the parcelables for each known code. For code 8 it
 * also posts a SignInResultTask to the ConnectionService handler, while the other known codes only
 * read their arguments. Known codes get an empty reply with no exception, and unknown codes return
 * false.
 */
package app.service;

import connection.ConnectionService;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.SignInResultTask;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class ServiceStub extends Binder implements ServiceInterface, IInterface {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int recursion) throws RemoteException {
        // 16777215 equals IBinder.LAST_CALL_TRANSACTION, so user codes must carry the interface
        // token, and enforceInterface throws SecurityException on a mismatch. Higher system codes
        // go to Binder first.
        if (code <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, parcel, parcel2, recursion)) {
            return true;
        }
        switch (code) {
            case 3: {
                zac.zaa(parcel, ConnectionResult.CREATOR);
                zac.zaa(parcel, zaa.CREATOR);
                break;
            }
            case 4:
            case 6: {
                zac.zaa(parcel, Status.CREATOR);
                break;
            }
            case 7: {
                zac.zaa(parcel, Status.CREATOR);
                zac.zaa(parcel, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                zak zakResult = (zak) zac.zaa(parcel, zak.CREATOR);
                // Code 8 requires this stub to be a ConnectionService. Its handler runs the result
                // task on that handler's looper rather than on the binder thread.
                ConnectionService mClient = (ConnectionService) this;
                mClient.handler.post(new SignInResultTask(6, mClient, zakResult));
                break;
            }
            case 9: {
                zac.zaa(parcel, zag.CREATOR);
                break;
            }
            default:
                return false;
        }
        // writeNoException marks the reply as successful, so the calling side reads no exception
        // header.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int recursion) throws RemoteException {
        return dispatchTransaction(code, parcel, parcel2, recursion);
    }
}
