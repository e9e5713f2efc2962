package ir.tapsell.plus;

import com.bumptech.glide.load.data.b;

/**
 * Holds the ad-network manager the waterfall looks networks up in.
 */
public final class AdNetworkManagerHolder {
    private static b manager;

    public static b getManager() {
        if (manager == null) {
            manager = new b();
        }
        return manager;
    }
}
