/*
 * Loads and shows MBridge banners. requestStandardBanner resets state through the base class, then
 * posts a UI-thread task carrying this banner, the params and the unit id, or reports a missing
 * unit id. loadBanner creates an MBBannerView, sizes it and loads it with a
 * MintegralBannerListener, which passes the loaded view back as the request's response.
 * showStandardBanner later unwraps that view from the response and adds it to the ad container.
 * Request failures go to notifyError, and show failures go to notifyShowError.
 */
package ads.mintegral;

import adnetwork.ActivityHolder;
import adnetwork.AdNetworkError;
import adnetwork.AdNetworkResponse;

import ads.base.AdNetworkBannerBase;

import callback.AdNetworkCallback;

import logging.Logger;

import sizes.BannerSizes;

import android.app.Activity;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;

import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.MediationHelper;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

import java.util.Map;

public final class MintegralStandardBanner extends AdNetworkBannerBase {
    @Override
    public final void requestStandardBanner(StandardBannerAdRequestParams requestParams, AdNetworkCallback requestHandler) {
        super.requestStandardBanner(requestParams, requestHandler);
        String TAG = "";
        Logger.log(Log.DEBUG, Logger.tag(TAG), "requesting an standard banner", null);

        Map<String, String> extraParams = requestParams.getExtraParams();

        // A null map, a missing key and a null value all fail the same way.
        if (extraParams != null && extraParams.get("unitId") != null) {
            final String unitId = extraParams.get("unitId");

            // The task holds this banner, the params and the unit id; work continues on the UI
            // thread after this method returns.
            MediationHelper.runOnUiThread(new ir.tapsell.plus.adNetworks.tapsell.TapsellTaskRunnable(this, requestParams, unitId, 5));

        } else {
            String errorMessage = "requestStandardBanner: Failed to retrieve unit id";
            Logger.error("MintegralStandardBanner", errorMessage);
            final AdNetworkError error = new AdNetworkError(AdNetworkEnum.MINTEGRAL, requestParams.getAdNetworkZoneId(), errorMessage);
            notifyError(error);
        }
    }

    @Override
    public final void showStandardBanner(AdNetworkStandardShowParams standardShowParams) {
        // The show callback is stored first, so it is set on both the success path and the error
        // path.
        showHandler = standardShowParams.getAdNetworksShowCallback();
        // adOf unwraps the object placed in the response; after a Mintegral banner load, the
        // listener put the MBBannerView there.
        Object bannerView = AdNetworkResponse.adOf(standardShowParams.getAdResponse());
        // Any other object, including null, is reported as a show error and nothing is added to
        // the container.
        if (bannerView instanceof MBBannerView) {
            // The view is added with the FrameLayout params set in loadBanner.
            standardShowParams.getAdContainer().addView((MBBannerView) bannerView);
            onShowFinished();
            return;
        }
        final AdNetworkError error = new AdNetworkError(AdNetworkEnum.MINTEGRAL, standardShowParams.getAdNetworkZoneId(), "Unexpected error occurred retrieving adResponse");
        notifyShowError(error);
    }



    public final void loadBanner(StandardBannerAdRequestParams requestParams, String unitId) {
        try {
            // Because the view is created inside the try, a failure in its construction also
            // becomes a request error.
            MBBannerView bv = new MBBannerView(requestParams.getActivity());

            final TapsellPlusBannerType bannerType = requestParams.getTapsellPlusBannerType();
            // The MBridge size and the layout size below are derived independently from the same
            // banner type.
            BannerSize bannerSize = BannerSizes.forType(bannerType);

            // A banner type without an MBridge size is a request error before any layout, init or
            // load.
            if (bannerSize == null) {//tapsellPlusBannerType is not mapped to Mintegral's banner size class
                Logger.error("MintegralStandardBanner", "This Banner Size is not Valid for Mintegral!");
                notifyError(new AdNetworkError(AdNetworkEnum.MINTEGRAL, requestParams.getAdNetworkZoneId(), "This Banner Size is not Valid for Mintegral!"));
                return;
            }
            // Layout params are set before init and load.
            setBannerLayoutSize(requestParams.getActivity(), bv, requestParams.getTapsellPlusBannerType());
            bv.init(bannerSize, requestParams.getAdNetworkZoneId(), unitId);
            bv.setRefreshTime(60);
            bv.setAllowShowCloseBtn(false);
            // The listener receives both this banner and the view, so a successful load can hand
            // over the view itself as the response.
            bv.setBannerAdListener(new MintegralBannerListener(this, bv));
            bv.load();
        } catch (Exception e) {
            final AdNetworkError error = new AdNetworkError(AdNetworkEnum.MINTEGRAL, requestParams.getAdNetworkZoneId(), "Unknown: " + e.getLocalizedMessage());
            notifyError(error);
        }
    }

    @Override
    public final void clearContainer(ActivityHolder activityHolder, ViewGroup container) {
        // Only delegates; the base class removes the container's children when the container is
        // non-null.
        super.clearContainer(activityHolder, container);
    }

    /**
     * Converts the banner type's dp size to pixels and sets it on the view as FrameLayout params.
     * For example, BANNER_320x50 on a screen with density 2.0 gives 640 by 100 pixels.
     */
    public static void setBannerLayoutSize(Activity activity, MBBannerView bv, TapsellPlusBannerType tapsellPlusBannerType) {
        int width;
        int height;
        // A null banner type throws NullPointerException at this switch.
        switch (tapsellPlusBannerType) {
            case BANNER_320x50:
                width = 320;
                height = 50;
                break;
            case BANNER_320x90:
                width = 320;
                height = 90;
                break;
            case BANNER_320x100:
                width = 320;
                height = 100;
                break;
            case BANNER_250x250:
                width = 250;
                height = 250;
                break;
            case BANNER_300x250:
                width = 300;
                height = 250;
                break;
            case BANNER_468x60:
                width = 468;
                height = 60;
                break;
            case BANNER_728x90:
                width = 728;
                height = 90;
                break;
            case BANNER_160x600:
                width = 160;
                height = 600;
                break;
            // Any other type falls back to WRAP_CONTENT in both directions.
            default:
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
        }

        int widthPix = width;
        // WRAP_CONTENT is negative (-2), so it skips conversion and passes through unchanged;
        // every listed size is a positive dp value.
        if (width >= 0) {
            // applyDimension returns a float and the cast truncates it: 50 dp at density 1.5 gives
            // exactly 75, while 90 dp at density 1.33 gives 119.7, stored as 119.
            widthPix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, activity.getResources().getDisplayMetrics());
        }
        int heightPix = height;
        if (height >= 0) {
            heightPix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, activity.getResources().getDisplayMetrics());
        }

        // FrameLayout params are used whatever container the view is later added to in
        // showStandardBanner.
        bv.setLayoutParams(new FrameLayout.LayoutParams(widthPix, heightPix));
    }
}
