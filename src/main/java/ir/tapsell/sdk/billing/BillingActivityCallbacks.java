/*
 * Runs purchase checks from activity lifecycle events. When an activity pauses, the current time
 * is stored under its local class name in the owner's request-time map. When an activity resumes,
 * billing must be available and the owner's cooldown check for that name must return true; a
 * dispatch then goes to two stores, each with item type "inapp". Only the resume and pause hooks
 * act, and the rest are empty.
 */
package ir.tapsell.sdk.billing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.sql.Timestamp;
import java.util.Date;

class BillingActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Supplies the log, billing-availability check, cooldown check and request-time map that both
     * active hooks use.
     */
    final TapsellIabManager owner;

    public BillingActivityCallbacks(TapsellIabManager owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        owner.log("Activity "+activity.getLocalClassName()+" resumed");
        if (TapsellIabManager.isBillingAvailable(owner)) {
            boolean shouldCheck = TapsellIabManager.checkCooldownElapsed(owner, activity.getLocalClassName());
            owner.log(shouldCheck ? "Checking purchases." : "Not checking purchases.");
            if (shouldCheck) {
                // Both stores are dispatched on each passing check, one after the other, with the
                // same item type.
                TapsellIabManager.dispatchService(owner, "MYKET", "inapp");
                TapsellIabManager.dispatchService(owner, "BAZAAR", "inapp");
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        owner.log("Activity "+activity.getLocalClassName()+" paused!");
        // The key is the local class name, so all instances of one activity class share a single
        // entry. The value is milliseconds since the epoch.
        TapsellIabManager.getRequestTimes(owner).put(activity.getLocalClassName(), new Date().getTime());
        // The time is read back from the map and wrapped in a JDBC Timestamp only to get a
        // readable log line.
        owner.log(activity.getLocalClassName()+" was added to map at "+ new Timestamp(TapsellIabManager.getRequestTimes(owner).get(activity.getLocalClassName())));
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
