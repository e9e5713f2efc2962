/*
 * Shows a two-button consent dialog through MediationHelper.runOnUiThread and passes the user's
 * choice, along with the activity, to a GdprListener.
 */
package verification;

import android.app.Activity;
import android.app.AlertDialog;

import ir.tapsell.plus.MediationHelper;

/**
 * Inside the EU, asks the user whether ads may use their data, and hands the answer on.
 */
public final class GdprVerifier {
    private final Activity activity;
    private final GdprListener listener;

    public GdprVerifier(Activity activity, GdprListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public final void start() {
        // Not cancelable, so back presses and outside taps cannot dismiss the dialog; the listener
        // hears once, from one of the two buttons.
        MediationHelper.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage("Allow ads to use data from this device to show ads that suit you?")
                .setCancelable(false)
                .setPositiveButton("Allow", (dialog, which) -> listener.onConsentResult(activity, true))
                .setNegativeButton("Don't allow", (dialog, which) -> listener.onConsentResult(activity, false))
                .show());
    }
}
