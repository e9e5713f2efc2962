/*
 * The receiving side of the app-set ID callback over Binder. onTransact forwards every incoming
 * transaction to dispatchTransaction, which handles only code 1. For that code it reads an
 * optional Status and an optional app-set ID result from the parcel, builds an AppSetIdInfo from
 * the result, and completes the callback's task either with that info or with an ApiException.
 * Code 1 can be handled only by an AppSetIdCallback, because the handler casts this to that type.
 */
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public abstract class AppSetIdCallbackStub extends Binder implements IInterface {
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;

        // Codes above 16777215 (0xFFFFFF, the last user transaction code) go to Binder's own
        // handling first. Lower codes must carry the interface token, or enforceInterface throws
        // SecurityException.
        if(code > 16777215) {
            // If Binder does not handle a high code, execution falls through to the false branch
            // below, because such a code cannot equal 1.
            if(super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }

        result = true;
        if(code == 1) {
            Parcelable.Creator<Status> creator = Status.CREATOR;
            Status status;
            // Each optional parcelable is preceded by an int flag: 0 means null, and any other
            // value means the object follows.
            int readInt = data.readInt();
            if(readInt == 0) {
                status = null;
            } else {
                status = creator.createFromParcel(data);
            }

            Parcelable.Creator<zzc> appSetIdResultCreator = com.google.android.gms.appset.zzc.CREATOR;
            zzc appSetIdResult;
            if(data.readInt() == 0) {
                appSetIdResult = null;
            } else {
                appSetIdResult = appSetIdResultCreator.createFromParcel(data);
            }

            AppSetIdCallback appSetIdCallback = (AppSetIdCallback)this;
            AppSetIdInfo appsetIdInfo = null;
            // Without a result object, a successful task receives null as its value.
            if(appSetIdResult != null) {
                String appsetId = appSetIdResult.zzb();
                int appsetIdScope = appSetIdResult.zza();
                appsetIdInfo = new AppSetIdInfo(appsetId, appsetIdScope);
            }
            boolean statusSucceeded;
            // The task succeeds when the status code is zero or negative. Any positive value fails the
            // task with an ApiException wrapping the status.
            if(status.getStatusCode() <= 0) {
                statusSucceeded = true;
            } else {
                statusSucceeded = false;
            }

            if(statusSucceeded) {
                appSetIdCallback.callback.setResult(appsetIdInfo);
            } else {
                appSetIdCallback.callback.setException(new ApiException(status));
            }

            result = true;
        } else {
            // Unknown codes return false, which tells the caller the transaction was not handled.
            result = false;
        }

        return result;
    }

    @Override
    public final IBinder asBinder() {
        // The stub is its own binder, so this same object is what ServiceProxy writes into the
        // request as the callback.
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }
}
