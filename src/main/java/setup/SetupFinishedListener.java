package setup;

import app.connect.BillingListener;

import com.belrerex.oneinch44.MainActivity;

/** The billing setup's listener; the setup's end calls nothing on it. */
public final class SetupFinishedListener extends BillingListener {
    /**
     * Hands the activity to BillingListener; nothing is added.
     */
    public SetupFinishedListener(MainActivity activity) {
        super(activity);
    }
}
