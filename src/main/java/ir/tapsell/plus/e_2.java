package ir.tapsell.plus;

import com.bumptech.glide.load.data.AdNetworkManager;

/**
 * Holds the ad-network manager the waterfall looks networks up in.
 */
public final class e_2 {
    private static AdNetworkManager manager;

    public static AdNetworkManager a() {
        if (manager == null) {
            manager = new AdNetworkManager();
        }
        return manager;
    }
}
