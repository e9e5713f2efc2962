/*
 * Drives an in-app purchase of one fixed product through an IInAppBillingService and keeps shared
 * state in a_2. d runs the setup check and reports the result through a SetupFinishedNotifier. e
 * starts the purchase, chooses the first or second buy-intent call from the service's purchase
 * config, and hands the resulting intent to ProxyBillingActivity. asyncInProgress and
 * pendingOperation allow one purchase at a time: e sets them and a clears them, so e throws until
 * a has run. Both d and e need service to be set first, as BillingServiceConnection does on
 * connect.
 */
package app.billing2;

import app.consent.ConsentUtils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.belrerex.oneinch44.MainActivity;
import com.belrerex.oneinch44.MainActivity2;
import com.belrerex.oneinch44.PurchaseClickListener;

import app.billing.BillingHelper;
import app.billing.SetupFinishedNotifier;
import app.connect.BillingListener;

import ir.myket.billingclient.util.ProxyBillingActivity;
import ir.myket.billingclient.util.a_2;

public final class InAppBillingFlow extends a_2 {

    public IInAppBillingService service;
    public BillingServiceConnection serviceConnection;
    /**
     * True from the start of e until a runs; pendingOperation holds the name shown in the logs and
     * in the busy error.
     */
    public boolean asyncInProgress;
    public String pendingOperation;

	@Override
	public final void a() {
		this.e.logDebug("Ending async operation: " + this.pendingOperation);
        this.pendingOperation = "";
        this.asyncInProgress = false;
	}

    @Override
    public final void d(String packageName, SetupFinishedNotifier setupFinishedNotifier) {
        BillingLogger billingLogger = this.e;
        try {
        	billingLogger.logDebug("Checking for in-app billing 3 support.");
            // Only a response of 0 for inapp counts as supported; any other code goes straight to
            // the notifier, so a response of 3 gives notifySetupFinished(3).
            int response = this.service.isBillingSupported(3, packageName, "inapp");
            if (response != 0) {
                setupFinishedNotifier.notifySetupFinished(response);
                return;
            }
            billingLogger.logDebug("In-app billing version 3 supported for " + packageName);
            // The subscription check only changes the log line: setup reports 0 whatever subs
            // returns.
            response = this.service.isBillingSupported(3, packageName, "subs");
            if (response == 0) {
            	billingLogger.logDebug("Subscriptions AVAILABLE.");
            }
            else {
            	billingLogger.logDebug("Subscriptions NOT AVAILABLE. Response: " + response);
            }
            setupFinishedNotifier.notifySetupFinished(0);
        }
        catch (RemoteException ex) {
        	// On RemoteException the notifier receives no result and the converted code is not
        	// used; getClass throws NullPointerException only when the notifier's listener is
        	// null.
        	BillingHelper.responseCodeToString(-1001);
            setupFinishedNotifier.listener.getClass();
            ex.printStackTrace();
        }
    }
	
	@Override
	public final void e(final Context context, final MainActivity activity, final BillingListener billingListener) {
		Object purchaseListener = billingListener.purchaseListener;
        // Refuses to start while another operation is pending; because the state stays set after a
        // successful launch, a must run before the next purchase.
        if (this.asyncInProgress) {
            throw new IllegalStateException(ConsentUtils.appendAll(new StringBuilder("Can't start async operation (launchPurchaseFlow) because another async operation("),
                    this.pendingOperation, ") is in progress."));
        }
        // The busy state is set before any service call so that the catch blocks can clear it
        // through a.
        this.pendingOperation = "launchPurchaseFlow";
        this.asyncInProgress = true;
        BillingLogger logger = this.e;
        logger.logDebug("Starting async operation: launchPurchaseFlow");
        int errorCode;
        try {
            // keeps the SendIntentException handler reachable
            if (false) {
                throw (IntentSender.SendIntentException) null;
            }
            logger.logDebug("Constructing buy intent for evil2remake, item type: inapp");
            Bundle purchaseConfig = this.service.getPurchaseConfig(3);
            // A null config, or one without INTENT_V2_SUPPORT set to true, selects the first
            // buy-intent call; getBoolean yields false for a missing key.
            if (purchaseConfig == null || !purchaseConfig.getBoolean("INTENT_V2_SUPPORT")) {
            	logger.logDebug("launchBuyIntent for evil2remake, item type: inapp");
                launchBuyIntent(context, activity, billingListener);
            }
            else {
            	logger.logDebug("launchBuyIntentV2 for evil2remake, item type: inapp");
                launchBuyIntentV2(context, activity, billingListener);
            }
            return;
        } catch (IntentSender.SendIntentException ex) {
        	logger.logError("SendIntentException while launching purchase flow for sku evil2remake");
            ex.printStackTrace();
            a();
            // Each catch sets its own code, -1004 here and -1001 below, then falls through to the
            // shared toast.
            errorCode = -1004;
        }
        catch (RemoteException ex) {
        	logger.logError("RemoteException while launching purchase flow for sku evil2remake");
        	ex.printStackTrace();
        	a();
        	errorCode = -1001;
        }
        BillingHelper.responseCodeToString(errorCode);
        // purchaseListener must be a PurchaseClickListener or the cast throws ClassCastException;
        // the toast uses its activity's application context.
        Toast.makeText(((PurchaseClickListener) purchaseListener).activity.getApplicationContext(), "پرداخت ناموفق بود.", Toast.LENGTH_SHORT).show();
    }

	/**
	 * Requests a buy intent for product evil2remake and on success opens ProxyBillingActivity with
	 * it; a RemoteException from the service propagates to e, which clears the busy state.
	 */
	public final void launchBuyIntent(final Context context, final MainActivity activity, final BillingListener billingListener) throws RemoteException {
		String packageName = context.getPackageName();
       
        Bundle buyIntent = this.service.getBuyIntent(3, packageName, "evil2remake", "inapp", null);
        int response = this.b(buyIntent);
        BillingLogger logger = this.e;
        // Any nonzero result from b counts as failure: the busy state is cleared and the same
        // short toast as in e is shown.
        if (response != 0) {
        	logger.logError("Unable to buy item, Error response: " + BillingHelper.responseCodeToString(response));
        	this.a();
        	BillingHelper.responseCodeToString(response);
        	
        	boolean succeeded = response == 0;
            boolean failed = !succeeded;
            
            PurchaseClickListener listener = (PurchaseClickListener) billingListener.purchaseListener;
            
            if (failed) {
    			Toast toast = Toast.makeText(listener.activity.getApplicationContext(), "پرداخت ناموفق بود.", Toast.LENGTH_SHORT);
    			toast.show();
    		}
    		else {
    			Intent intent2 = new Intent(listener.activity, MainActivity2.class);
    			listener.activity.startActivity(intent2);
    		}
            return;
        }
        logger.logDebug("Launching buy intent for evil2remake");
        this.g = billingListener;
        // The first call returns BUY_INTENT as a PendingIntent, which is forwarded under the same
        // key with h as billing_receiver.
        PendingIntent intent = (PendingIntent) buyIntent.getParcelable("BUY_INTENT");
        f = "inapp";
        Intent i = new Intent(activity, ProxyBillingActivity.class);
        i.putExtra("BUY_INTENT", intent);
        i.putExtra("billing_receiver", h);
        activity.startActivity(i);
	}
	
/**
 * Same flow as launchBuyIntent but calls getBuyIntentV2, chosen when the purchase config reports
 * INTENT_V2_SUPPORT.
 */
public final void launchBuyIntentV2(final Context context, final MainActivity activity, final BillingListener billingListener) throws RemoteException {
		final String packageName = context.getPackageName();
        final Bundle buyIntentV2 = this.service.getBuyIntentV2(3, packageName, "evil2remake", "inapp", null);
        final int response = b(buyIntentV2);
        final BillingLogger billingLogger = this.e;
        if (response != 0) {
        	billingLogger.logError("Unable to buy item, Error response: " + BillingHelper.responseCodeToString(response));
            this.a();
            BillingHelper.responseCodeToString(response);
            
        	boolean succeeded = response == 0;
            boolean failed = !succeeded;
            PurchaseClickListener listener = (PurchaseClickListener) billingListener.purchaseListener;
            
            if (failed) {
    			Toast toast = Toast.makeText(listener.activity.getApplicationContext(), "پرداخت ناموفق بود.", Toast.LENGTH_SHORT);
    			toast.show();
    		}
    		else {
    			Intent intent2 = new Intent(listener.activity, MainActivity2.class);
    			listener.activity.startActivity(intent2);
    		}
            return;
        }
        billingLogger.logDebug("Launching buy intent for evil2remake");
        this.g = billingListener;
        // Here BUY_INTENT holds a plain Intent rather than a PendingIntent; ProxyBillingActivity
        // still receives it under the same extra key.
        final Intent intent = (Intent) buyIntentV2.getParcelable("BUY_INTENT");
        this.f = "inapp";
        final Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
        intent2.putExtra("BUY_INTENT", intent);
        intent2.putExtra("billing_receiver", this.h);
        activity.startActivity(intent2);
	}
	

	public InAppBillingFlow(BillingLogger logger, String first, String second, String third) {
		super(logger, first, second, third);
	}
}
