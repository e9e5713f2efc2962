package connection;

import android.os.Handler;

import app.service.AbstractServiceStub;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.signin.internal.zak;

/**
 * Receives the sign-in service's callbacks; a sign-in response (code 8) is handled on the
 * handler's thread and its connection result reported to the callback.
 */
public final class ConnectionService extends AbstractServiceStub {
    public final Handler handler;
    public final BaseGmsClient.ConnectionProgressReportCallbacks callback;

    public ConnectionService(Handler handler, BaseGmsClient.ConnectionProgressReportCallbacks callback) {
        this.handler = handler;
        this.callback = callback;
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // A successful response carries the account's own connection result, which decides.
    public final void onSignInResult(zak response) {
        ConnectionResult result = response.zaa();
        callback.onReportServiceBinding(result.isSuccess() ? response.zab().zaa() : result);
    }
}
