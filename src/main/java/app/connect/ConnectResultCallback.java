/*
 * Forwards the outcome of a connection request to the client's connectionFailedListener, reporting
 * RESULT_SUCCESS from checkConnection and the received failure result from onConnectionFailed.
 */
package app.connect;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectResultCallback extends ResultCallbackBase {
    public final GmsClient client;

    public ConnectResultCallback(GmsClient client, int requestId) {
        super(client, requestId, null);
        this.client = client;
    }

    @Override
    public final boolean checkConnection() {
        // Success and failure both reach the same listener method, so the listener tells them
        // apart only by the result passed in.
        client.connectionFailedListener.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        GmsClient client = this.client;
        client.getClass();

        client.connectionFailedListener.onReportServiceBinding(result);
        System.currentTimeMillis();
    }
}
