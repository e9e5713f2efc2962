/*
 * A client builder for Google Play services' API machinery whose buildClient always makes a
 * SignInClientImpl. It passes the ClientSettings through and builds the sign-in bundle from them
 * with createBundleFromClientSettings.
 */
package support;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Merged client builder; kind 5 builds the sign-in client, its options taken from the client
 * settings.
 */
public final class SignInClientBuilder extends Api.AbstractClientBuilder<SignInClientImpl, Object> {
    public final int kind;

    public SignInClientBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final SignInClientImpl buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // The callbacks and listener go through unchanged, and the sign-in options come from the
        // settings, not from the options argument.
        return new SignInClientImpl(context, looper, true, settings, SignInClientImpl.createBundleFromClientSettings(settings), callbacks, listener);
    }
}
