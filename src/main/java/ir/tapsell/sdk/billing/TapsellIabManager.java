/*
 * Decides whether the host app can use in-app billing, then creates a BillingManager for each
 * supported store that is installed and granted its permission, and starts setup on each one. The
 * constructor needs this order: checkBillingSupport sets billingAvailable, setupStores fills
 * services and setupDone, bindServices starts the managers, and lifecycle callbacks are built and
 * registered only if at least one store was added. Refreshes are queued as InventoryRefreshTask
 * jobs on a single-thread executor, so they run one at a time. Static accessors expose the private
 * flags, the request-time map and the dispatch to outside callers.
 */
package ir.tapsell.sdk.billing;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import ir.tapsell.sdk.utils.DeviceChecks;
import ir.tapsell.sdk.utils.SdkConfigHolder;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TapsellIabManager {
    /**
     * The field is static, so every instance shares it, and a later manager that has billing
     * available replaces the earlier object.
     */
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    boolean debugEnabled = false;
    private boolean billingAvailable = false;
    private Context context;
    private HashMap<String, Long> requestTimes;
    /**
     * With one worker thread, queued refresh tasks run one after another in the order they were
     * submitted.
     */
    private Executor executor = Executors.newSingleThreadExecutor();
    private HashMap<String, BillingManager> services;
    private boolean setupDone = false;

    /**
     * This must run after initLifecycleCallbacks, because only then is the shared callbacks object
     * set for the current billing state.
     */
    private void registerLifecycleCallbacks(Application application) {
        if (billingAvailable) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * Both stores can be set up in one pass. setupDone becomes true if at least one store is added
     * and stays false if neither is.
     */
    private void setupStores() {
        if (isBazaarInstalled() && hasPermission("BAZAAR")) {
            log("Trying to setup bazaar.");
            BillingManager bazaarBillingManager = new BillingManager(
                    "BAZAAR",
                    "ir.cafebazaar.pardakht.InAppBillingService.BIND",
                    "com.farsitel.bazaar",
                    context);
            services.put("BAZAAR", bazaarBillingManager);
            setupDone = true;
        }
        if (isMyketInstalled() && hasPermission("MYKET")) {
            log("Trying to setup myket.");
            BillingManager myketBillingManager = new BillingManager(
                    "MYKET",
                    "ir.mservices.market.InAppBillingService.BIND",
                    "ir.mservices.market",
                    context);
            services.put("MYKET", myketBillingManager);
            setupDone = true;
        }
    }

    private void initLifecycleCallbacks() {
        if (billingAvailable) {
            lifecycleCallbacks = new BillingActivityCallbacks(this);
        }
    }

    public String getPermission(String storeKey) {
        switch (storeKey) {
            case "BAZAAR":
                return "com.farsitel.bazaar.permission.PAY_THROUGH_BAZAAR";
            case "MYKET":
                return "ir.mservices.market.BILLING";
            default:
                return "";
        }
    }

    public static void dispatchService(final TapsellIabManager iabManager, final String storeKey, final String itemType) {
        iabManager.executeOnService(storeKey, itemType);
    }

    /**
     * Returns the live map, not a copy, so entries a caller adds are exactly what
     * isCooldownElapsed reads and removes.
     */
    public static HashMap<String, Long> getRequestTimes(TapsellIabManager iabManager) {
        return iabManager.requestTimes;
    }

    /**
     * The permission name comes from getPermission, so a key it does not recognise goes through
     * that switch's default branch.
     */
    public boolean hasPermission(String storeKey) {
        if (ContextCompat.checkSelfPermission(context, getPermission(storeKey)) == PackageManager.PERMISSION_GRANTED) {
            log(storeKey + " has permission");
            return true;
        }
        log(storeKey + " does not have permission");
        return false;
    }

    public void log(String message) {
        if (debugEnabled) {
            Log.d("TapsellIabManager", message);
        }
    }

    /**
     * A store key with no registered manager is ignored without logging. Each valid call queues a
     * new task, even if an earlier task is still waiting.
     */
    private void executeOnService(String storeKey, String itemType) {
        if (services.containsKey(storeKey)) {
            InventoryRefreshTask inventoryRefreshTask = new InventoryRefreshTask(this, services.get(storeKey), itemType);
            executor.execute(inventoryRefreshTask);
        }
    }

    /**
     * Billing counts as available only when the billing service stub class is present and
     * DeviceChecks grants the billing permission. If either check fails, the flag stays false and
     * the reason is logged.
     */
    private void checkBillingSupport() {
        if (SdkConfigHolder.isClassAvailable("com.android.vending.billing.IInAppBillingService$Stub")) {
            if (DeviceChecks.hasBillingPermission(context)) {
                billingAvailable = true;
            }
            else {
                log("This app does not have in app billing permission.");
            }
        }
        else {
            log("This app doesn't use in app billing service.");
        }

        if (!billingAvailable) {
            log("Can't use TapsellIABManager");
        }
    }

    private boolean isBazaarInstalled() {
        boolean bazaarInstalled = SdkConfigHolder.isPackageInstalled("com.farsitel.bazaar", context.getPackageManager());
        log(bazaarInstalled ? "Bazaar was installed" : "Bazaar is not installed on this device");
        return bazaarInstalled;
    }

    public static boolean isBillingAvailable(TapsellIabManager iabManager) {
        return iabManager.billingAvailable;
    }

    public static boolean checkCooldownElapsed(TapsellIabManager iabManager, String activityName) {
        return iabManager.isCooldownElapsed(activityName);
    }

    /**
     * A name with no recorded time counts as not elapsed. The entry is removed on every check, so
     * a second call for the same name returns false. Example: recorded at 10000 ms and checked at
     * 16000 ms gives 6000 > 5000, so true.
     */
    private boolean isCooldownElapsed(String activityName) {
        Long requestTime = requestTimes.get(activityName);
        if (requestTime == null) {
            return false;
        }
        long timeDifference = new Date().getTime() - requestTime;
        requestTimes.remove(activityName);
        return timeDifference > 5000;
    }

    /**
     * Store setup, binding and callback registration all depend on billingAvailable, so without it
     * the manager keeps empty services and registers nothing.
     */
    public TapsellIabManager(Application application) {
        this.context = application.getApplicationContext();
        this.requestTimes = new HashMap<>();
        this.services = new HashMap<>();
        checkBillingSupport();
        if (billingAvailable) {
            setupStores();
            bindServices();
            if (setupDone) {
                initLifecycleCallbacks();
                registerLifecycleCallbacks(application);
            }
        }
    }

    private boolean isMyketInstalled() {
        boolean myketInstalled = SdkConfigHolder.isPackageInstalled("ir.mservices.market", context.getPackageManager());
        log(myketInstalled ? "Myket was installed" : "Myket is not installed on this device");
        return myketInstalled;
    }

    /**
     * Starts setup only for managers that setupStores put into services.
     */
    private void bindServices() {
        if (services.containsKey("BAZAAR")) {
            services.get("BAZAAR").startSetup();
        }
        if (services.containsKey("MYKET")) {
            services.get("MYKET").startSetup();
        }
    }
}
