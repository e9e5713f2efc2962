package ir.tapsell.plus;

import ir.tapsell.plus.model.AdNetworks;

/**
 * Told when the consent handling that initialize starts is over; the app's init listener then
 * hears of the success.
 */
public final class ConsentListener {
    private final TapsellPlusInitListener listener;

    public ConsentListener(TapsellPlusInitListener listener) {
        this.listener = listener;
    }

    public final void onConsentHandled() {
        // Posted to the main thread whatever thread the consent handling ends on. A new AdNetworks
        // is passed each time.
        MediationHelper.runOnUiThread(() -> listener.onInitializeSuccess(new AdNetworks()));
    }
}
