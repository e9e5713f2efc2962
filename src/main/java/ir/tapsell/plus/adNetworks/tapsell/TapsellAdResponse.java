/*
 * Carries one loaded Tapsell ad from request to show: the ad id for full-screen ads, the native
 * banner, the standard banner view, the native video suggestion and the zone model, plus the
 * activity inherited from ActivityHolder.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import adnetwork.ActivityHolder;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import ir.tapsell.sdk.models.suggestions.NativeVideoAdSuggestion;
import ir.tapsell.sdk.nativeads.TapsellNativeBanner;

public final class TapsellAdResponse extends ActivityHolder {
    public String adId;
    public TapsellNativeBanner nativeBanner;
    public TapsellBannerView bannerView;
    public ZoneModel zoneModel;
    public NativeVideoAdSuggestion adSuggestion;
}
