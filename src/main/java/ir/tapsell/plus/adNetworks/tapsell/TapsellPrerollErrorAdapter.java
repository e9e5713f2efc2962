/*
 * Keeps the VastRequestListener given to a Tapsell preroll ad as its error listener and exposes it
 * through the final listener field.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.VastRequestListener;
import ir.tapsell.sdk.preroll.TapsellPrerollErrorListener;

public final class TapsellPrerollErrorAdapter implements TapsellPrerollErrorListener {
        public final VastRequestListener listener;

        public TapsellPrerollErrorAdapter(VastRequestListener vastRequestListener) {
            this.listener=vastRequestListener;
        }
}
