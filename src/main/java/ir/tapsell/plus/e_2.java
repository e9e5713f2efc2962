package ir.tapsell.plus;

import com.bumptech.glide.load.data.b;

/**
 * Holds the ad-network manager the waterfall looks networks up in.
 */
public final class e_2 {
    private static b manager;

    public static b a() {
        if (manager == null) {
            manager = new b();
        }
        return manager;
    }
}
