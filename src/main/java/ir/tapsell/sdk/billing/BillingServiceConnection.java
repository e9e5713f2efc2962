/*
 * Receives the billing service binder for a BillingManager. On connect it wraps the binder, checks
 * in-app billing v3 support, records whether subscriptions are supported and marks setup done. On
 * disconnect it drops the service and clears setup, which stops the manager's queries.
 */
package ir.tapsell.sdk.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

class BillingServiceConnection implements ServiceConnection {
    
    final BillingManager manager;

    public BillingServiceConnection(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        manager.logDebug("Billing service connected.");
        manager.service = IInAppBillingService.Stub.asInterface(service);
        String packageName = BillingManager.getContext(manager).getPackageName();
        try {
            manager.logDebug("Checking for in-app billing 3 support.");

            // check for in-app billing v3 support
            int response = manager.service.isBillingSupported(3, packageName, "inapp");
            // Without inapp v3 support, setup stays undone, so every later query returns early.
            if (response != 0) {
                BillingManager.setSubscriptionsSupported(manager, false);
                return;
            }

            // check for v3 subscriptions support
            response = manager.service.isBillingSupported(3, packageName, "subs");
            if (response == 0) {
                manager.logDebug("Subscriptions AVAILABLE.");
                BillingManager.setSubscriptionsSupported(manager, true);
            }
            else {
                manager.logDebug("Subscriptions NOT AVAILABLE. Response: " + response);
            }

            // Reached whether or not subscriptions are supported, because only inapp support is
            // required.
            BillingManager.setSetupDone(manager, true);
        }
        catch (RemoteException e) {
            manager.logDebug("Problem in setup");
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        manager.logDebug("Billing service disconnected.");
        // Setting setupDone to false makes later queries return at their setupDone check instead
        // of calling the null service.
        manager.service = null;
        BillingManager.setSetupDone(manager, false);
    }
}
