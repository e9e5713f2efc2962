/*
 * Covers the code that talks to Google Play services. The first test shows that fetching the app
 * set id and the advertising id both fail here. It then feeds the AppSetIdCallback binder a parcel
 * built by hand, proving the callback completes its task with the id and scope inside. The second
 * test drives ServiceConnectionListener against a GmsClient whose handler copies each message it
 * receives, then builds a sign-in client.
 */
package appset;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;

import app.connect.ConnectResultCallback;
import app.connect.GmsClient;
import app.connect.ServiceConnectionListener;
import helpers.AppSetIdFetcher;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppSetClientTest {
    @Test
    public void withoutPlayServicesTheIdFetchesFailAndTheCallbackStubCompletesItsTask() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // The fetch runs on its own thread, and any throwable is parked in an AtomicReference that
        // is read after join.
        Thread t = new Thread(() -> {
            try {
                AppSetIdFetcher.fetch(context);
            } catch (Throwable e) {
                thrown.set(e);
            }
        });
        t.start();
        t.join();
        // The failure arrives wrapped in an ExecutionException whose cause is an ApiException with
        // status 17.
        assertTrue(String.valueOf(thrown.get()), thrown.get() instanceof ExecutionException);
        assertEquals(17, ((ApiException) thrown.get().getCause()).getStatusCode());
        // The advertising id fetch throws as well.
        assertThrows(Exception.class, () -> okio.AdvertisingIdFetcher.getAdvertisingIdInfo(context));

        // What the app-set service sends back to the callback binder.
        TaskCompletionSource source = new TaskCompletionSource();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
        // Each parcelable is preceded by an int 1, the marker for a present value in the binder
        // format, and then its fields. The Status with code 0 comes first, then the zzc holding id
        // and scope.
        data.writeInt(1);
        new Status(0).writeToParcel(data, 0);
        data.writeInt(1);
        new zzc("set-id", 2).writeToParcel(data, 0);
        // The position is rewound to 0 so transact starts reading at the interface token.
        data.setDataPosition(0);
        // Transaction code 1 is answered with true, and the source's task then holds an
        // AppSetIdInfo built from the zzc values.
        assertTrue(new AppSetIdCallback(source).transact(1, data, Parcel.obtain(), 0));
        com.google.android.gms.appset.AppSetIdInfo info = (com.google.android.gms.appset.AppSetIdInfo) source.getTask().getResult();
        assertEquals("set-id", info.getId());
        assertEquals(2, info.getScope());
    }

    @Test
    public void serviceConnectionReportsToTheClientAndSignInBuildsItsClient() {
        List<Message> messages = new ArrayList<>();
        List<ConnectionResult> reports = new ArrayList<>();
        // Each message is copied with Message.obtain because the looper recycles the original
        // after dispatch.
        Handler handler = new Handler(Looper.getMainLooper(), m -> messages.add(Message.obtain(m)));
        GmsClient client = new GmsClient(handler, reports::add);
        // The value 3 given here comes back as arg1 of the first message.
        ServiceConnectionListener listener = new ServiceConnectionListener(client, 3);
        // With a real binder, the client gets a broker and posts a message with what 7 that
        // carries a ConnectResultCallback. The success result also lands in reports.
        listener.onServiceConnected(null, new android.os.Binder());
        // state is set to 3 before the null-binder call. That call then produces the second
        // message, what 5, and sets shouldRetry.
        client.state = 3;
        listener.onServiceConnected(null, null);
        // Idling the main looper delivers the posted messages, so messages is filled only after
        // this line.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(client.broker);
        assertEquals(7, messages.get(0).what);
        assertEquals(3, messages.get(0).arg1);
        assertTrue(((ConnectResultCallback) messages.get(0).obj).checkConnection());
        assertEquals(ConnectionResult.RESULT_SUCCESS, reports.get(0));
        assertEquals(5, messages.get(1).what);
        assertTrue(client.shouldRetry);

        Context context = RuntimeEnvironment.getApplication();
        Callbacks callbacks = new Callbacks();
        // The built client must be a SignInClientImpl that requires sign-in.
        Object signIn = R.SignInConstants.clientBuilder.buildClient(context, Looper.getMainLooper(),
                ClientSettings.createDefault(context), R.DefaultSignInOptions.DEFAULT, callbacks, callbacks);
        assertTrue(((com.google.android.gms.signin.internal.SignInClientImpl) signIn).requiresSignIn());
    }

    /**
     * Does nothing. One instance fills both the connection parameter and the failure callback
     * parameter.
     */
    static class Callbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
        public void onConnected(android.os.Bundle hint) {}
        public void onConnectionSuspended(int cause) {}
        public void onConnectionFailed(ConnectionResult result) {}
    }
}
