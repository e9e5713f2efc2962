/*
 * Carries a BillingHelper and its BillingListener together; startSetup hands one to the
 * BillingServiceConnection it creates.
 */
package app.billing;

import app.connect.BillingListener;

public final class ListenerPair {
    public final BillingHelper client;
    public final BillingListener listener;

    public ListenerPair(BillingHelper billingHelper, BillingListener billingListener) {
        this.client = billingHelper;
        this.listener = billingListener;
    }
}
