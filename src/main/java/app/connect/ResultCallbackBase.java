/*
 * Pairs a connection status code and extras with the GmsClient they concern; subclasses decide in
 * checkConnection whether the connection holds and handle a failure in onConnectionFailed.
 */
package app.connect;

import com.google.android.gms.common.ConnectionResult;

/**
 * A connection outcome posted to the client's handler.
 */
public abstract class ResultCallbackBase {
    public final GmsClient client;
    public final int statusCode;
    public final Object extras;

    public ResultCallbackBase(GmsClient client, int statusCode, Object extras) {
        this.client = client;
        this.statusCode = statusCode;
        this.extras = extras;
    }

    public abstract boolean checkConnection();

    public abstract void onConnectionFailed(ConnectionResult result);
}
