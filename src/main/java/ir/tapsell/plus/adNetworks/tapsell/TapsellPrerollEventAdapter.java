/*
 * Keeps the VastRequestListener given to a Tapsell preroll ad as its event listener and exposes it
 * through the final listener field.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.VastRequestListener;
import ir.tapsell.sdk.preroll.TapsellPrerollEventListener;

public final class TapsellPrerollEventAdapter implements TapsellPrerollEventListener {
    public final VastRequestListener listener;

    public TapsellPrerollEventAdapter(VastRequestListener vastRequestListener) {
        this.listener=vastRequestListener;
    }
}
