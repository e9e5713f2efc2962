package ir.tapsell.plus;

import com.bumptech.glide.load.data.AdNetworkManager;

/**
 * Holds the ad-network manager the waterfall looks networks up in.
 */
public final class AdNetworkManagerHolder {
    private static AdNetworkManager manager;

    public static AdNetworkManager getManager() {
        // Created on first call, and the same instance is returned after that.
        if (manager == null) {
            manager = new AdNetworkManager();
        }
        return manager;
    }
}
