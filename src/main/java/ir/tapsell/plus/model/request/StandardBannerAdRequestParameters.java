/*
 * An app's standard-banner request that keeps its banner type and passes it on to each network's
 * parameters.
 */
package ir.tapsell.plus.model.request;

import android.app.Activity;

import java.util.Map;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.model.AdTypeEnum;

public class StandardBannerAdRequestParameters extends AdRequestParameters {
    private final TapsellPlusBannerType bannerType;

    public StandardBannerAdRequestParameters(String zoneId, TapsellPlusBannerType bannerType, AdRequestCallback callback) {
        // The ad type is fixed to STANDARD_BANNER, so this request cannot be made under another
        // type.
        super(zoneId, AdTypeEnum.STANDARD_BANNER, callback);
        this.bannerType = bannerType;
    }

    public TapsellPlusBannerType getBannerType() {
        return bannerType;
    }

    @Override
    public GeneralAdRequestParams createGeneralAdRequestParams(Activity activity, String adNetworkZoneId, AdTypeEnum adType,
            app.waterfall.AdRequestCallback requestCallback, Map<String, String> extraParams) {
        // adType is passed on as given, not forced to STANDARD_BANNER, and bannerType is added to
        // the returned params.
        return new StandardBannerAdRequestParams(activity, adNetworkZoneId, adType, requestCallback, extraParams, bannerType);
    }
}
