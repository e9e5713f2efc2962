/*
 * Robolectric tests of the in-app purchase path that button7 starts from the main menu: setup
 * binds an in-process BillingService, unfinished or unverified purchases show the failure toast,
 * and paying with nothing bound throws. BillingService.answers is a static map of canned store
 * replies keyed by method name; tests fill it before paying, and clearStore empties it so no
 * answer carries into the next test. installStore must run before mainMenu, since the test checks
 * the bound service right after activity setup.
 */
package com.belrerex.oneinch44;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;

import androidx.appcompat.app.AlertDialog;

import app.billing2.InAppBillingFlow;

import ir.myket.billingclient.util.ProxyBillingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import store.BillingService;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * The exact toast text the app shows when a purchase fails; compared character for character.
     */
    private static final String FAILED = "پرداخت ناموفق بود.";

    @After
    public void clearStore() {
        BillingService.answers.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The store's billing service, registered as the test host (and the launcher) does it. */
    private static void installStore() {
        // The bind intent resolves by action and package; registering the service, its intent
        // filter and the binder from onBind lets bindService reach the in-process BillingService.
        Intent bind = new Intent("ir.mservices.market.InAppBillingService.BIND").setPackage("ir.mservices.market");
        ComponentName store = new ComponentName("ir.mservices.market", BillingService.class.getName());
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter(bind.getAction()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store, new BillingService().onBind(bind));
    }

    private static MainActivity mainMenu() {
        ShadowEnvironment.addExternalDir("sdcard");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Drops any intent started during setup, so later reads see only what the purchase starts.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static void payWithMyket(MainActivity activity) {
        // The dialog opened by button7 is answered with its negative button, the choice this
        // helper uses to pay through the store.
        activity.findViewById(AppResources.id.button7).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    @Test
    public void setupBindsTheStoreAndAnUnpaidPurchaseShowsTheFailureToast() {
        installStore();
        MainActivity activity = mainMenu();
        // After setup the helper's b must be set and the flow must hold a bound service.
        assertTrue(activity.mHelper.setupHelper.b);
        assertNotNull(((InAppBillingFlow) activity.mHelper.setupHelper).service);
        // With no getBuyIntent answer stored, the purchase cannot start: the failure toast shows
        // and no activity is launched.
        payWithMyket(activity);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void purchaseWithoutSetupThrows() {
        MainActivity activity = mainMenu();
        // Without installStore nothing binds, so the click surfaces an IllegalStateException.
        assertThrows(IllegalStateException.class, () -> payWithMyket(activity));
    }

    @Test
    public void aPurchaseWhoseSignatureDoesNotVerifyFails() {
        installStore();
        MainActivity activity = mainMenu();
        Bundle buy = new Bundle();
        // A getBuyIntent answer with code 0 and a PendingIntent makes the flow launch
        // ProxyBillingActivity, which carries a ResultReceiver under billing_receiver.
        buy.putInt("RESPONSE_CODE", 0);
        buy.putParcelable("BUY_INTENT", PendingIntent.getActivity(activity, 0, new Intent("store.PAY"), PendingIntent.FLAG_IMMUTABLE));
        BillingService.answers.put("getBuyIntent", buy);
        payWithMyket(activity);
        Intent proxy = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), proxy.getComponent().getClassName());
        // The result is sent through that receiver as the store would send it; its signature does
        // not verify against the purchase data, so after idling only the failure toast may appear.
        Bundle result = new Bundle();
        result.putString("INAPP_PURCHASE_DATA", "{\"productId\":\"evil2remake\"}");
        result.putString("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
        ((ResultReceiver) proxy.getParcelableExtra("billing_receiver")).send(Activity.RESULT_OK, result);
        idle();
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
