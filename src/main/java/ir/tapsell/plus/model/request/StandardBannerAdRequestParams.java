/*
 * Adds the app's banner type to one network's request parameters;
 * StandardBannerAdRequestParameters.createGeneralAdRequestParams builds it, and the Tapsell banner
 * listener reads the network zone id from it for its errors.
 */
package ir.tapsell.plus.model.request;

import android.app.Activity;

import java.util.Map;

import app.waterfall.AdRequestCallback;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.model.AdTypeEnum;

public class StandardBannerAdRequestParams extends GeneralAdRequestParams {
    private final TapsellPlusBannerType bannerType;

    public StandardBannerAdRequestParams(Activity activity, String adNetworkZoneId, AdTypeEnum adType,
            AdRequestCallback requestCallback, Map<String, String> extraParams, TapsellPlusBannerType bannerType) {
        super(activity, adNetworkZoneId, adType, requestCallback, extraParams);
        this.bannerType = bannerType;
    }

    public TapsellPlusBannerType getTapsellPlusBannerType() {
        return bannerType;
    }
}
