/*
 * Captures a banner's load arguments so the load can be posted and run later; run passes all four
 * unchanged to AppLovinBannerAd.loadBanner.
 */
package ads.applovin;

import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;

/**
 * Defers a banner load so it runs on the main thread, where MediationHelper.runOnUiThread posts it.
 */
public final class LoadBannerTask implements Runnable {
    /**
     * All fields are fixed at construction, so the posted load uses the values from the moment the
     * task was made.
     */
    public final AppLovinBannerAd banner;
    public final AppLovinSdk sdk;
    public final AppLovinAdSize size;
    public final StandardBannerAdRequestParams params;

    public LoadBannerTask(AppLovinBannerAd banner, AppLovinSdk sdk, AppLovinAdSize size, StandardBannerAdRequestParams params) {
        this.banner = banner;
        this.sdk = sdk;
        this.size = size;
        this.params = params;
    }

    @Override
    public final void run() {
        AppLovinBannerAd.loadBanner(banner, sdk, size, params);
    }
}
