package ir.tapsell.plus;

import ir.tapsell.plus.model.AdNetworks;

/**
 * Told when the consent handling that initialize starts is over; the app's init listener then
 * hears of the success.
 */
public final class c {
    private final TapsellPlusInitListener listener;

    public c(TapsellPlusInitListener listener) {
        this.listener = listener;
    }

    public final void a() {
        MediationHelper.runOnUiThread(() -> listener.onInitializeSuccess(new AdNetworks()));
    }
}
