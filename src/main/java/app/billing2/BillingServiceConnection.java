/*
 * Binds the billing service to an InAppBillingFlow and starts setup once connected. On connect, it
 * stores the service proxy in the flow. It then asks the ListenerPair's BillingHelper to run its
 * setup check for the app's package, reporting to the pair's BillingListener. On disconnect, it
 * clears the proxy.
 */
package app.billing2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

import app.billing.BillingHelper;
import app.billing.ListenerPair;
import app.billing.SetupFinishedNotifier;
import app.connect.BillingListener;

public final class BillingServiceConnection implements ServiceConnection {
    public final InAppBillingFlow helper;

    public final ListenerPair listener;

    public BillingServiceConnection(final InAppBillingFlow helper, final ListenerPair listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void onServiceConnected(final ComponentName name, final IBinder service) {
        final InAppBillingFlow helper = this.helper;
        
        helper.e.logDebug("Billing service connected.");
        helper.b = true;
        helper.service = IInAppBillingService.Stub.asInterface(service);
        final ListenerPair listener = this.listener;
        // The pair's client must be a BillingHelper and its listener a BillingListener, or these
        // casts throw ClassCastException.
        final BillingHelper billingHelper = (BillingHelper) listener.client;
        final BillingListener billingListener = (BillingListener) listener.listener;
        final String packageName = billingHelper.context.getPackageName();
        billingHelper.setupHelper.d(packageName, new SetupFinishedNotifier(billingListener));
    }

    @Override
    public final void onServiceDisconnected(final ComponentName name) {
        final InAppBillingFlow helper = this.helper;

        helper.e.logDebug("Billing service disconnected.");
        // While service is null, the flow cannot make service calls until the next connect.
        helper.service = null;
    }

    
}
