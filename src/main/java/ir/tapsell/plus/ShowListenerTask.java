/*
 * Runs on the main thread, builds a TapsellPlusAdModel from the ShowParameter's zone-local id and
 * zone id, and passes it to the app's listener; the type picks the event.
 */
package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.show.ShowParameter;

/**
 * Main-thread tasks for the app's show listener.
 */
public final class ShowListenerTask implements Runnable {
    public final Object value;
    public final int type;

    public ShowListenerTask(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public final void run() {
        ShowParameter showParameter = (ShowParameter) value;
        TapsellPlusAdModel model = new TapsellPlusAdModel(showParameter.getZoneLocalId(), showParameter.getZoneId());
        // Type 2 comes from AdNetworkCallback.onClosed and type 3 from onRewarded; any other type
        // builds the model but calls nothing.
        if (type == 1) {
            // The show finished: the app hears the ad opened.
            showParameter.getListener().onOpened(model);
        } else if (type == 2) {
            showParameter.getListener().onClosed(model);
        } else if (type == 3) {
            showParameter.getListener().onRewarded(model);
        }
    }
}
