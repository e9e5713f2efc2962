// Stand-in for the Mintegral SDK's banner size (com.mbridge.msdk.out.BannerSize), in dp.
package com.mbridge.msdk.out;

public final class BannerSize {
    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
