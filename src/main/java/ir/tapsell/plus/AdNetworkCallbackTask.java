package ir.tapsell.plus;

import adnetwork.ActivityHolder;
import adnetwork.AdNetwork;
import adnetwork.AdNetworkError;
import callback.AdNetworkCallback;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

/**
 * Main-thread tasks of the ad networks' callbacks; the slots mean what each case says.
 */
public final class AdNetworkCallbackTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int type;

    public AdNetworkCallbackTask(Object first, Object second, Object third, Object fourth, int type) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.type = type;
    }

    @Override
    public final void run() {
        // Any other type does nothing.
        switch (type) {
            case 2: {
                // A network filled: (request callback, zone-local id, params, response). The
                // response is kept for the show, and the waterfall marks the entry filled.
                AdNetworkCallback callback = (AdNetworkCallback) first;
                GeneralAdRequestParams params = (GeneralAdRequestParams) third;
                ((AdNetwork) callback.manager).zoneHolders.put((String) second, (ActivityHolder) fourth);
                params.getRequestCallback().onFilled(params.getAdNetworkZoneId());
                break;
            }
            case 3: {
                // No usable network for the show: (source, network name, its zone id, show callback).
                AdNetworkEnum name = (AdNetworkEnum) second;
                ((AdNetworkCallback) fourth).onError(new AdNetworkError(name, (String) third,
                        "This App Is Not Supported by " + name));
                break;
            }
        }
    }
}
