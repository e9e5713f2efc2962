/*
 * Turns a setup result code into a status message for a listener; startSetup uses it when the
 * store service is missing. Code 0 yields "Setup successful. (response: 0:OK)", and any other code
 * yields the billing v3 error. Nothing happens for a null listener.
 */
package app.billing;

import app.connect.BillingListener;
import app.runtime.StringHelpers;

public final class SetupFinishedNotifier {

    public final BillingListener listener;

    public SetupFinishedNotifier(BillingListener billingListener) {
        this.listener = billingListener;
    }

    public final void notifySetupFinished(int i) {
        String str;
        if (this.listener != null) {
            if (i != 0) {
                str = "Error checking for billing v3 support.";
            } else {
                i = 0;
                str = "Setup successful.";
            }
            StringHelpers.builderOf(str, " (response: ").append(BillingHelper.responseCodeToString(i)).append(")");
            this.listener.getClass();
        }
    }
}
