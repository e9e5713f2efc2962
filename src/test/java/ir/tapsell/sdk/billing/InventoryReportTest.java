/*
 * Robolectric tests of the billing inventory report: TapsellIabManager uploads the store's
 * purchases joined with their SKU details when an activity resumes after the cooldown,
 * BillingManager reads and describes response codes, and refreshInventory turns bad store answers
 * into BillingException. The store is the in-process BillingService, whose static answers map
 * supplies each method's bundle; storeHolds gives purchases a and b and details for a and c.
 * tearDown clears the answers and stops the server only if a test started one.
 */
package ir.tapsell.sdk.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import store.BillingService;
import stubserver.AdServer;
import stubserver.ServerTestSupport;

@RunWith(RobolectricTestRunner.class)
public class InventoryReportTest {
    private AdServer server;

    @After
    public void tearDown() {
        BillingService.answers.clear();
        if (server != null) server.stop();
    }

    /**
     * Builds a store reply: RESPONSE_CODE plus key and value pairs, where each value is split on
     * the escaped pipe into a string list, so ("K", "a|b") gives K = [a, b]. An odd count of
     * strings throws ArrayIndexOutOfBoundsException.
     */
    private static Bundle bundle(int code, String... keysAndJsonLists) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        for (int i = 0; i < keysAndJsonLists.length; i += 2) {
            bundle.putStringArrayList(keysAndJsonLists[i], new ArrayList<>(Arrays.asList(keysAndJsonLists[i + 1].split("\\|"))));
        }
        return bundle;
    }

    private static String purchase(String sku) {
        // Purchase JSON whose token is "t-" plus the sku, with a fixed purchaseTime so the upload
        // can be checked exactly.
        return "{\"productId\":\"" + sku + "\",\"packageName\":\"app\",\"purchaseTime\":1700000000000,\"purchaseState\":0,\"developerPayload\":\"p\",\"purchaseToken\":\"t-" + sku + "\"}";
    }

    /** The store holds purchases a and b; it has the details of a and c. */
    private static void storeHolds() {
        BillingService.answers.put("getPurchases", bundle(0, "INAPP_PURCHASE_ITEM_LIST", "a|b",
                "INAPP_PURCHASE_DATA_LIST", purchase("a") + "|" + purchase("b"), "INAPP_DATA_SIGNATURE_LIST", "s|s"));
        BillingService.answers.put("getSkuDetails", bundle(0, "DETAILS_LIST",
                "{\"productId\":\"a\",\"type\":\"inapp\",\"price\":\"1000\",\"title\":\"Gold\"}|{\"productId\":\"c\",\"price\":\"5\"}"));
    }

    private static BillingManager connectedManager(Application app) {
        BillingManager manager = new BillingManager("MYKET", "bind", "ir.mservices.market", app);
        // The service is taken from the BillingService binder and setup is marked done, so
        // refreshInventory calls the store without a real connection.
        manager.service = IInAppBillingService.Stub.asInterface(new BillingService().onBind(null));
        BillingManager.setSetupDone(manager, true);
        return manager;
    }

    @Test
    public void resumingAfterTheCooldownUploadsThePurchasesJoinedWithTheirDetails() throws Exception {
        server = ServerTestSupport.start("{}");
        Application app = RuntimeEnvironment.getApplication();
        // Installs the store package and registers its billing service, intent filter, the binder
        // bindService returns, and a grant of the store's billing permission.
        Intent bind = new Intent("ir.mservices.market.InAppBillingService.BIND").setPackage("ir.mservices.market");
        ComponentName store = new ComponentName("ir.mservices.market", BillingService.class.getName());
        PackageInfo myket = new PackageInfo();
        myket.packageName = "ir.mservices.market";
        shadowOf(app.getPackageManager()).installPackage(myket);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter(bind.getAction()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store, new BillingService().onBind(bind));
        shadowOf(app).grantPermissions("ir.mservices.market.BILLING");
        storeHolds();

        TapsellIabManager manager = new TapsellIabManager(app);
        // Lets work posted by the manager's constructor run before the activity lifecycle starts.
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing records a request time under the activity's local class name; moving it back
        // 6000 ms passes the cooldown, so resume triggers the upload.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup().pause();
        String name = activity.get().getLocalClassName();
        TapsellIabManager.getRequestTimes(manager).put(name, TapsellIabManager.getRequestTimes(manager).get(name) - 6000);
        activity.resume();

        // Waits up to 10000 ms for the POST to /v2/iab/inventory and reads its JSON body.
        AdServer.Received upload = server.await("/v2/iab/inventory", 10000).get(0);
        JsonArray items = JsonParser.parseString(upload.body).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("items");
        // Only a has both a purchase and details; b has no details and c has no purchase, so the
        // join yields one item.
        assertEquals(1, items.size());
        JsonObject item = items.get(0).getAsJsonObject();
        assertEquals("a", item.get("productId").getAsString());
        assertEquals("Gold", item.get("title").getAsString());
        assertEquals("1000", item.get("price").getAsString());
        assertEquals("t-a", item.get("purchaseToken").getAsString());
        assertEquals(1700000000000L, item.get("purchaseTime").getAsLong());
        assertEquals("MYKET", item.get("store").getAsString());
    }

    @Test
    public void theCooldownCountsFromThePauseAndIsUsedOnce() {
        TapsellIabManager manager = new TapsellIabManager(RuntimeEnvironment.getApplication());
        // No recorded time gives false, 1000 ms ago still false, 6000 ms ago true, and an
        // immediate second check false, so a passed cooldown is used up once read.
        assertFalse(TapsellIabManager.checkCooldownElapsed(manager, "A"));
        TapsellIabManager.getRequestTimes(manager).put("A", System.currentTimeMillis() - 1000);
        assertFalse(TapsellIabManager.checkCooldownElapsed(manager, "A"));
        TapsellIabManager.getRequestTimes(manager).put("A", System.currentTimeMillis() - 6000);
        assertTrue(TapsellIabManager.checkCooldownElapsed(manager, "A"));
        assertFalse(TapsellIabManager.checkCooldownElapsed(manager, "A"));
    }

    @Test
    public void responseCodesReadAndDescribed() {
        // Descriptions read "code:text"; codes without a known text, such as 9 and -999, read
        // Unknown.
        assertEquals("0:OK", BillingManager.getResponseDescription(0));
        assertEquals("8:Item not owned", BillingManager.getResponseDescription(8));
        assertEquals("9:Unknown", BillingManager.getResponseDescription(9));
        assertEquals("-1003:TapsellPurchase signature verification failed", BillingManager.getResponseDescription(-1003));
        assertEquals("-1011:Unknown IAB Manager Error", BillingManager.getResponseDescription(-1011));
        assertEquals("-999:Unknown", BillingManager.getResponseDescription(-999));
        // IabResult appends "(response: ...)" to a message, while a blank message is replaced by
        // the description alone.
        assertEquals("Failed (response: 6:Error)", new IabResult(6, "Failed").getMessage());
        assertEquals("3:Billing Unavailable", new IabResult(3, " ").getMessage());

        BillingManager manager = new BillingManager("MYKET", "bind", "pkg", RuntimeEnvironment.getApplication());
        // A missing code reads as 0, a Long is narrowed to an int, and a String is rejected with a
        // RuntimeException.
        assertEquals(0, manager.parseResponseCode(new Bundle()));
        Bundle code = new Bundle();
        code.putLong("RESPONSE_CODE", 7L);
        assertEquals(7, manager.parseResponseCode(code));
        code.putString("RESPONSE_CODE", "7");
        assertThrows(RuntimeException.class, () -> manager.parseResponseCode(code));
    }

    @Test
    public void purchaseDataIsParsedAndBadStoreAnswersFailTheRefresh() throws Exception {
        // SkuPurchase reads sku, package, payload and state from the JSON; text that is not JSON
        // throws JSONException.
        SkuPurchase parsed = new SkuPurchase("inapp", purchase("a"), "sig");
        assertEquals("a", parsed.getSku());
        assertEquals("app", parsed.packageName);
        assertEquals("p", parsed.developerPayload);
        assertEquals(0, parsed.purchaseState);
        assertThrows(JSONException.class, () -> new SkuPurchase("inapp", "not json", "sig"));

        BillingManager manager = connectedManager(RuntimeEnvironment.getApplication());
        // A non-zero code such as 6 passes through as the error code, while an item list without
        // data, missing details or broken purchase JSON each fail with -1002.
        BillingService.answers.put("getPurchases", bundle(6));
        assertEquals(6, assertThrows(BillingException.class, () -> manager.refreshInventory("inapp")).error.responseCode);
        BillingService.answers.put("getPurchases", bundle(0, "INAPP_PURCHASE_ITEM_LIST", "a"));
        assertEquals(-1002, assertThrows(BillingException.class, () -> manager.refreshInventory("inapp")).error.responseCode);
        storeHolds();
        BillingService.answers.put("getSkuDetails", bundle(0));
        assertEquals(-1002, assertThrows(BillingException.class, () -> manager.refreshInventory("inapp")).error.responseCode);
        BillingService.answers.put("getPurchases", bundle(0, "INAPP_PURCHASE_ITEM_LIST", "a",
                "INAPP_PURCHASE_DATA_LIST", "{broken", "INAPP_DATA_SIGNATURE_LIST", "s"));
        assertEquals(-1002, assertThrows(BillingException.class, () -> manager.refreshInventory("inapp")).error.responseCode);
    }
}
