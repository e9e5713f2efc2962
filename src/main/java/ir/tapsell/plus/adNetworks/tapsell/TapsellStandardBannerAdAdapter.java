/*
 * Requests and shows Tapsell standard banners. requestStandardBanner maps the requested banner
 * size to a TapsellBannerType and runs TapsellTaskRunnable task 1 on the UI thread, which builds
 * and loads a TapsellBannerView. showStandardBanner checks the stored response and runs task 0 on
 * the UI thread to add the banner view to the container; that task sets the shown flag that
 * postBannerView checks. clearContainer destroys the response's banner view after the base
 * cleanup.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import android.view.ViewGroup;

import adnetwork.ActivityHolder;
import adnetwork.AdNetworkError;
import ads.base.AdNetworkBannerBase;
import callback.AdNetworkCallback;
import ir.tapsell.plus.MediationHelper;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;
import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import logging.Logger;

import java.util.Objects;

public final class TapsellStandardBannerAdAdapter extends AdNetworkBannerBase {

    /**
     * Does nothing once shown is set, which happens after a banner has been added to a
     * container.
     */
    public static void postBannerView(TapsellStandardBannerAdAdapter tapsellStandardBannerAdAdapter, TapsellBannerView tapsellBannerView) {
        if (tapsellStandardBannerAdAdapter.shown) {
            return;
        }
        // Once past the shown check, the banner view must be non-null, or this throws
        // NullPointerException.
        Objects.requireNonNull(tapsellBannerView);
        // The banner is wrapped in one task, and that task is wrapped in a second one that is
        // handed to the UI thread.
        androidx.constraintlayout.helper.widget.OneArgumentTask bannerTask = new androidx.constraintlayout.helper.widget.OneArgumentTask(13, tapsellBannerView);
        MediationHelper.runOnUiThread(new androidx.constraintlayout.helper.widget.OneArgumentTask(14, bannerTask));
    }

    @Override
    public final void clearContainer(ActivityHolder activityHolder, ViewGroup viewGroup) {
        super.clearContainer(activityHolder, viewGroup);
        // Only Tapsell responses have their banner view destroyed; other holders get just the base
        // cleanup.
        if (activityHolder instanceof TapsellAdResponse) {
            ((TapsellAdResponse)activityHolder).bannerView.destroy();
        }
    }

    @Override
    public final void requestStandardBanner(StandardBannerAdRequestParams standardBannerAdRequestParams, AdNetworkCallback adNetworkCallback) {
        super.requestStandardBanner(standardBannerAdRequestParams, adNetworkCallback);
        Logger.log(3, Logger.tag("TapsellStandardBanner"), "requestStandardBannerAd() Called.", null);
        TapsellBannerType tapsellBannerType2 = null;
        // For example, BANNER_320x50 maps to TapsellBannerType.BANNER_320x50, while any size
        // without a case leaves the type null.
        switch (standardBannerAdRequestParams.getTapsellPlusBannerType()) {
            case BANNER_300x250:
                tapsellBannerType2 = TapsellBannerType.BANNER_300x250;
                break;
            case BANNER_320x50:
                tapsellBannerType2 = TapsellBannerType.BANNER_320x50;
                break;
            case BANNER_320x100:
                tapsellBannerType2 = TapsellBannerType.BANNER_320x100;
                break;
            case BANNER_250x250:
                tapsellBannerType2 = TapsellBannerType.BANNER_250x250;
                break;
        }
        // An unmapped size fails the request at once, before any view is created.
        if (tapsellBannerType2 == null) {
            Logger.error("TapsellStandardBanner", "This Banner Size is not Valid for Tapsell!");
            notifyError(new AdNetworkError(AdNetworkEnum.TAPSELL, standardBannerAdRequestParams.getAdNetworkZoneId(), "This Banner Size is not Valid for Tapsell!"));
            return;
        }
        // Creating and loading the banner view happens in TapsellTaskRunnable task 1 on the UI
        // thread, using this adapter, the parameters and the chosen type.
        MediationHelper.runOnUiThread(new TapsellTaskRunnable(this, standardBannerAdRequestParams, tapsellBannerType2, 1));
    }

    @Override
    public final void showStandardBanner(AdNetworkStandardShowParams adNetworkStandardShowParams) {
        // The show callback is stored before any check, so it is set on every path, including the
        // error paths below.
        this.showHandler = adNetworkStandardShowParams.getAdNetworksShowCallback();
        Logger.log(3, Logger.tag("TapsellStandardBanner"), "showStandardBannerAd() Called.", null);
        if (adNetworkStandardShowParams.getAdResponse() instanceof TapsellAdResponse) {
            TapsellAdResponse tapsellAdResponse = (TapsellAdResponse)adNetworkStandardShowParams.getAdResponse();
            // Checked here and checked again in task 0, because that task runs later on the UI
            // thread.
            if (tapsellAdResponse.bannerView == null) {
                Logger.log(3, Logger.tag("TapsellStandardBanner"), "The Ad Is Null to Show!", null);
                notifyShowError(new AdNetworkError(AdNetworkEnum.TAPSELL, adNetworkStandardShowParams.getAdNetworkZoneId(), "The Ad Is Null to Show!"));
                return;
            }
            MediationHelper.runOnUiThread(new TapsellTaskRunnable(this, tapsellAdResponse, adNetworkStandardShowParams, 0));
            return;
        }
        Logger.log(3, Logger.tag("TapsellStandardBanner"), "The Ad Response Is Not Instance of " + AdNetworkEnum.TAPSELL.name(), null);
        notifyShowError(new AdNetworkError(AdNetworkEnum.TAPSELL, adNetworkStandardShowParams.getAdNetworkZoneId(), "The Ad Response Is Not Instance of " + AdNetworkEnum.TAPSELL.name()));
    }
}
