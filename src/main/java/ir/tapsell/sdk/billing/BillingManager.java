/*
 * Works with one store's in-app billing service, chosen by a bind action and a package. startSetup
 * binds to the service, and the connection callback marks setup done. refreshInventory then reads
 * owned purchases and their SKU details into an Inventory, pairs them into PurchaseRecords and
 * uploads the list. setupDone gates every query: before the service connects, or after it
 * disconnects, calls do nothing or return code 3. Remote and JSON failures become BillingException
 * with the helper codes -1001 and -1002.
 */
package ir.tapsell.sdk.billing;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import ir.tapsell.sdk.info.SdkRuntime;
import ir.tapsell.sdk.logger.ErrorLogger;
import ir.tapsell.sdk.models.requestModels.IabInventoryModel;
import ir.tapsell.sdk.network.preroll.ApiRequests;
import ir.tapsell.sdk.utils.SdkConfigHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BillingManager {
    /**
     * Off by default. When true, logDebug writes to logcat under "StoreHandler_" plus tag.
     */
    boolean debugLogging = false;
    /**
     * Changed only through setSetupDone, which the service connection calls. While it is false,
     * refreshInventory and both query methods return early.
     */
    private boolean setupDone = false;
    /**
     * Store label, used in the log tag and written as the store field of every record this manager
     * builds.
     */
    public String tag;
    private String bindAction;
    private String servicePackage;
    private boolean subscriptionsSupported = false;
    private Context context;

    /**
     * Set by BillingServiceConnection on connect and set to null on disconnect. The queries use it
     * only after checking setupDone.
     */
    IInAppBillingService service;
    ServiceConnection serviceConnection;

    public BillingManager(String tag, String bindAction, String servicePackage, Context context) {
        this.tag = tag;
        this.bindAction = bindAction;
        this.servicePackage = servicePackage;
        this.context = context;
    }

    /**
     * Returns at once if setup is done. Otherwise it asks the package manager for a service that
     * matches bindAction inside servicePackage, and binds only if one resolves. Binding is
     * asynchronous, so setupDone becomes true later in the connection callback, not here.
     */
    public void startSetup() {
        if (setupDone) return;
        logDebug("In start setup");
        serviceConnection = new BillingServiceConnection(this);
        // pick a service to bind to
        Intent intent = new Intent(bindAction);
        // Limiting the intent to servicePackage keeps the bind on this store's app, even when
        // another installed app handles the same action.
        intent.setPackage(servicePackage);
        List<ResolveInfo> info = context.getPackageManager().queryIntentServices(intent, 0);
        if (!info.isEmpty()) {
            logDebug("Bound service.");
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        else {
            logDebug("Billing service unavailable on device.");
        }
    }

    /**
     * Does nothing until setup is done. It queries purchases for itemType, then details for the
     * "inapp" SKUs, into a fresh Inventory. Any nonzero code is thrown as a BillingException
     * carrying that code. The upload happens only when both purchases and details are present and
     * the config allows it.
     */
    public void refreshInventory(String itemType) throws BillingException {
        Inventory inv = new Inventory();
        if (!setupDone) return;
        try {
            int r = queryPurchases(inv, itemType);
            if (r != 0) throw new BillingException(r, "Error refreshing inventory (querying owned items).");

            r = querySkuDetails(inv, "inapp");
            if (r != 0) throw new BillingException(r, "Error refreshing inventory (querying prices of items).");

        }
        catch (RemoteException e) {
            // A binder RemoteException becomes -1001 and a parse JSONException becomes -1002. Both
            // keep the original exception as the cause.
            throw new BillingException(-1001, "Remote exception while refreshing inventory.", e);
        }
        catch (JSONException e) {
            throw new BillingException(-1002, "Error parsing JSON response while refreshing inventory.", e);
        }

        if (hasInventory(inv) && isIabEnabled()) {
            logDebug("Sending inventory");
            sendInventory(buildInventory(inv));
        } else {
            logDebug("Not sending inventory.");
        }
    }

    public void logDebug(String msg) {
        if (debugLogging) Log.d("StoreHandler_" + tag, msg);
    }

    public static Context getContext(BillingManager manager) {
        return manager.context;
    }

    /**
     * Turns a response code into "code:text". Codes at or below -1000 index the helper table by
     * -1000 - code, so -1002 gives index 2, "-1002:Bad response received". Other codes index the
     * store table directly, so 3 gives "3:Billing Unavailable". A code off either table, such as
     * -1011 (index 11) or 9, falls back to an unknown label that includes the number.
     */
    public static String getResponseDescription(int code) {
        String[] iab_msgs = ("0:OK/1:User Canceled/2:Unknown/" +
                "3:Billing Unavailable/4:Item unavailable/" +
                "5:Developer Error/6:Error/7:Item Already Owned/" +
                "8:Item not owned").split("/");
        String[] iabhelper_msgs = ("0:OK/-1001:Remote exception during initialization/" +
                "-1002:Bad response received/" +
                "-1003:TapsellPurchase signature verification failed/" +
                "-1004:Send intent failed/" +
                "-1005:User cancelled/" +
                "-1006:Unknown purchase response/" +
                "-1007:Missing token/" +
                "-1008:Unknown error/" +
                "-1009:Subscriptions not available/" +
                "-1010:Invalid consumption attempt").split("/");

        if (code <= -1000) {
            int index = -1000 - code;
            if (index >= 0 && index < iabhelper_msgs.length) return iabhelper_msgs[index];
            else return String.valueOf(code) + ":Unknown IAB Manager Error";
        }
        else {
            if (code >= 0 && code < iab_msgs.length) return iab_msgs[code];
            else return String.valueOf(code) + ":Unknown";
        }
    }

    /**
     * Reads RESPONSE_CODE from a service bundle. A missing code counts as 0 (OK), an Integer is
     * returned as it is, and a Long is narrowed to int. Any other type throws a RuntimeException,
     * which refreshInventory does not catch.
     */
    public int parseResponseCode(Bundle bundle) {
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            logDebug("Bundle with null response code, assuming OK (known issue)");
            return 0;
        }
        else if (code instanceof Integer) {
            return (Integer) code;
        }
        else if (code instanceof Long) {
            return (int) ((Long) code).longValue();
        }
        else {
            logDebug("Unexpected type for bundle response code.");
            logDebug(code.getClass().getName());
            throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
        }
    }

    /**
     * Collects the inventory's SKUs of itemType and asks the service for all their details in one
     * call. Each DETAILS_LIST entry becomes a SkuDetails added to inv. Return values: 0 when there
     * are no SKUs, 3 when setup is not done, the bundle's code when the list is missing and that
     * code is nonzero, and -1002 when the list is missing but the code is 0.
     */
    private int querySkuDetails(Inventory inv, String itemType) throws RemoteException, JSONException {
        logDebug("Querying SKU details.");
        ArrayList<String> skuList = new ArrayList<>();
        skuList.addAll(inv.getSkusByItemType(itemType));
        if (skuList.size() == 0) {
            logDebug("queryPrices: nothing to do because there are no SKUs.");
            return 0;
        }

        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
        // 3 is the store's "Billing Unavailable" code, returned while the service is not
        // connected.
        int r = 3;
        if (!setupDone) {
            return r;
        }
        // Uses API version 3 and this app's package name.
        Bundle skuDetails = service.getSkuDetails(3, context.getPackageName(), itemType, querySkus);

        if (!skuDetails.containsKey("DETAILS_LIST")) {
            int response = parseResponseCode(skuDetails);
            if (response != 0) {
                logDebug("getSkuDetails() failed: " + getResponseDescription(response));
                return response;
            }
            else {
                logDebug("getSkuDetails() returned a bundle with neither an error nor a detail list.");
                return -1002;
            }
        }

        ArrayList<String> detailsList = skuDetails.getStringArrayList("DETAILS_LIST");

        for (String thisResponse : detailsList) {
            SkuDetails sku = new SkuDetails(itemType, thisResponse);
            logDebug("Got sku details: " + sku);
            inv.addSkuDetails(sku);
        }
        return 0;
    }

    /**
     * Pages through getPurchases, passing each returned continuation token into the next call.
     * Every page must carry the item, data and signature lists, and each data and signature pair
     * becomes a SkuPurchase in inv. Return values: 3 if setup is not done before any call, the
     * first nonzero response code, or -1002 for a page that lacks a required list.
     */
    private int queryPurchases(Inventory inv, String itemType) throws RemoteException, JSONException {
        int r = 3;
        if (!setupDone) {
            return r;
        }
        logDebug("Querying owned items, item type: " + itemType);
        String continueToken = null;
        logDebug("Package name: " + this.context.getPackageName());
        do {
            // Checked again on every page, because a disconnect clears setupDone between calls.
            if (!setupDone) {
                return r;
            }
            logDebug("Calling getPurchases with continuation token: " + continueToken);
            Bundle ownedItems = service.getPurchases(3, context.getPackageName(), itemType, continueToken);
            int response = parseResponseCode(ownedItems);

            logDebug("Owned items response: " + getResponseDescription(response));
            if (response != 0) {
                logDebug("getPurchases() failed: " + getResponseDescription(response));
                return response;
            }
            if (!ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST") ||
                    !ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST") ||
                    !ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                logDebug("Bundle returned from getPurchases() doesn't contain required fields.");
                return -1002;
            }

            ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

            // The lists are read in step by index, as parallel lists. The size of the data list
            // sets how many entries are read.
            for (int i = 0; i < purchaseDataList.size(); i++) {
                String purchaseData = purchaseDataList.get(i);
                String signature = signatureList.get(i);
                String sku = ownedSkus.get(i);

                SkuPurchase purchase = new SkuPurchase(itemType, purchaseData, signature);
                inv.addPurchase(purchase);

            }
            // A null or empty token ends the loop. For example, a first page with a token followed
            // by a page without one makes exactly two calls.
            continueToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
            logDebug("Continuation token: " + continueToken);
        }
        while (!TextUtils.isEmpty(continueToken));
        return 0;
    }

    /**
     * Adds one record for each purchased SKU that also has details; purchases without details are
     * left out. Keys come from purchaseMap, so a SKU that has details but no purchase never
     * appears.
     */
    private PurchaseList buildInventory(Inventory inventory) {
        PurchaseList purchaseList = new PurchaseList();

        for(String key : inventory.purchaseMap.keySet()) {
            if(inventory.hasPurchase(key) && inventory.hasSkuDetails(key))
                purchaseList.addItem(createPurchaseRecord(inventory.purchaseMap.get(key), inventory.skuMap.get(key)));
        }

        return purchaseList;
    }

    /**
     * Combines the purchase fields with the SKU's title, price, id and type, and stamps this
     * manager's tag as the store.
     */
    private PurchaseRecord createPurchaseRecord(SkuPurchase purchase, SkuDetails details) {
        PurchaseRecordBuilder builder = new PurchaseRecordBuilder();

        return builder.setPurchaseTime(purchase.purchaseTime)
                .setPackageName(purchase.packageName)
                .setPurchaseState(purchase.purchaseState)
                .setDeveloperPayload(purchase.developerPayload)
                .setStore(tag)
                .setPurchaseToken(purchase.purchaseToken)
                .setTitle(details.title)
                .setPrice(details.price)
                .setProductId(details.sku)
                .setType(details.type)
                .build();
    }

    /**
     * Used by BillingServiceConnection. Assigns the flag and returns the value assigned.
     */
    public static boolean setSubscriptionsSupported(BillingManager manager, boolean subscriptionsSupported) {
        return manager.subscriptionsSupported = subscriptionsSupported;
    }

    public static boolean setSetupDone(BillingManager manager, boolean setupDone) {
        return manager.setupDone = setupDone;
    }

    /**
     * An empty list is not sent. Any exception while building or sending the request is logged,
     * not thrown, so a failed upload does not fail the refresh.
     */
    private static void sendInventory(PurchaseList inventory) {
        try {
            if (inventory.items.isEmpty()) return;
            IabInventoryModel inventoryModel = new IabInventoryModel();

            inventoryModel.setUserExtraInfo(SdkRuntime.getInstance().getUserExtraInfo());
            inventoryModel.setData(inventory);
            ApiRequests.sendIabInventory(inventoryModel, new InventoryUploadCallback());

        } catch (Exception e) {
            ErrorLogger.logException("StoreHandler", e);
        }
    }

    /**
     * True only when both details and purchases exist. If either map is empty, the upload is
     * skipped.
     */
    private boolean hasInventory(Inventory inventory) {
        return inventory.skuMap.size() > 0 && inventory.purchaseMap.size() > 0;
    }

    /**
     * With no config loaded, the upload is allowed. Otherwise the config's flag decides.
     */
    private boolean isIabEnabled() {
        if (SdkConfigHolder.getConfig() != null)
            return SdkConfigHolder.getConfig().isIabEnabled();
        return true;
    }
}
