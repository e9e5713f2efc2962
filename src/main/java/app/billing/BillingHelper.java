/*
 * Sets up in-app billing against a store named in the app's manifest meta-data. startSetup reads
 * the store package (market_id) and service action (market_bind_address), builds an
 * InAppBillingFlow, stores it in setupHelper and binds the store's service. The connection it
 * binds with carries this helper and the listener. When no matching service is installed, setup
 * reports code 3 straight away. responseCodeToString turns store codes (0 and up) and helper codes
 * (-1001 and below) into readable text.
 */
package app.billing;

import app.billing2.BillingLogger;
import app.billing2.BillingServiceConnection;
import app.billing2.InAppBillingFlow;
import app.connect.BillingListener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class BillingHelper {
    /**
     * Set by startSetup to the flow it creates; null before the first call.
     */
    public ir.myket.billingclient.util.a_2 setupHelper;

    public final BillingLogger logger = new BillingLogger(0);

    public final Context context;
    public String publicKey = null;

    public BillingHelper(Context context) {
        // The application context outlives any Activity passed in, so the helper can keep it for
        // the later service binding.
        this.context = context.getApplicationContext();
        // The key each later startSetup call hands to the flow it creates.
        this.publicKey = "YOUR_BASE64_PUBLIC_KEY";
        this.logger.logDebug("IAB helper created.");
    }

    /**
     * Creates the in-app billing flow and binds the store's billing service; the connection marks
     * the flow set up and reports the billing support check to the listener's notifier. Without
     * the store's service, setup finishes at once with 3 (billing unavailable).
     */
    public final void startSetup(BillingListener listener) {
        String marketId = getMarketId();
        String bindAddress = getBindAddress();
        InAppBillingFlow flow = new InAppBillingFlow(this.logger, marketId, bindAddress, this.publicKey);
        this.setupHelper = flow;
        // The connection is attached before binding, so it is in place when the service connects.
        flow.serviceConnection = new BillingServiceConnection(flow, new ListenerPair(this, listener));
        // Explicit intent: the action comes from meta-data and is limited to the store's package.
        Intent intent = new Intent(bindAddress).setPackage(marketId);
        // No installed service answers the intent, so binding cannot succeed; 3 maps to "3:Billing
        // Unavailable".
        if (this.context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            new SetupFinishedNotifier(listener).notifySetupFinished(3);
            return;
        }
        // BIND_AUTO_CREATE starts the store service if it is not already running.
        this.context.bindService(intent, flow.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public static String responseCodeToString(int i) {
        String[] split = "0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned".split("/");
        String[] split2 = "0:OK/-1001:Remote exception during initialization/-1002:Bad response received/-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/-1009:Subscriptions not available/-1010:Invalid consumption attempt".split("/");
        // Codes of -1000 and below index the helper table by -1000 - i. For example, -1003 gives
        // index 3, "-1003:Purchase signature verification failed". -1011 gives 11, past the 11
        // entries, so the result is "-1011:Unknown IAB Helper Error".
        if (i <= -1000) {
            int i2 = (-1000) - i;
            if (i2 < 0 || i2 >= split2.length) {
                return String.valueOf(i) + ":Unknown IAB Helper Error";
            }
            return split2[i2];
        } else if (i < 0 || i >= split.length) {
            return String.valueOf(i) + ":Unknown";
        } else {
            return split[i];
        }
    }

    /**
     * Returns "" when the app has no meta-data or its package cannot be found; a present bundle
     * without the key yields null from getString.
     */
    public final String getBindAddress() {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            String packageName = this.context.getPackageName();
            // Flag 128 is GET_META_DATA, without which metaData is not filled in.
            BaseBundle bundle = packageManager.getApplicationInfo(packageName, 128).metaData;
            if (bundle != null) {
                return bundle.getString("market_bind_address");
            }
            return "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Same lookup as getBindAddress, for the store's package name under market_id.
     */
    public final String getMarketId() {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            String packageName = this.context.getPackageName();
            BaseBundle bundle = packageManager.getApplicationInfo(packageName, 128).metaData;
            if (bundle != null) {
                return bundle.getString("market_id");
            }
            return "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
