/*
 * Loads and shows AppLovin banner views. A request first checks that an SDK instance exists and
 * that the banner type maps to an AppLovin size, and reports either failure through notifyError.
 * It then posts a task to the main thread that ends in loadBanner. There a new view is built and
 * loaded, and its load listener hands the view back through requestAd. A show must come after
 * that: it stores the show callback and posts an AppLovinTask that adds the stored view to the
 * container.
 */
package ads.applovin;

import util.ConsentUtils;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import adnetwork.ActivityHolder;
import adnetwork.AdNetworkError;
import ads.base.AdNetworkBannerBase;
import callback.AdNetworkCallback;
import helper.AppLovinHelper;
import ir.tapsell.plus.MediationHelper;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;
import logging.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public final class AppLovinBannerAd extends AdNetworkBannerBase {

    public static final int defaultValue;

    static {
        defaultValue = 0;
        new AtomicInteger(1);
    }

    /**
     * Builds a banner view for the zone on the request's activity and starts loading its first ad.
     * The load listener hands the loaded view to the banner, which places it at the show.
     */
    public static void loadBanner(
            AppLovinBannerAd banner, AppLovinSdk sdk,
            AppLovinAdSize size, StandardBannerAdRequestParams params) {
        final AppLovinAdView appLovinAdView = new AppLovinAdView(
                sdk,
                size,
                params.getAdNetworkZoneId(),
                params.getActivity()
        );
        // View.generateViewId returns an id that does not clash with ids from the app's resources,
        // so the new view can sit in any layout it is added to.
        appLovinAdView.setId(View.generateViewId());
        // The listener holds this exact view, so the object added to the container at show time is
        // the same view that loaded the ad.
        appLovinAdView.setAdLoadListener(new BannerAdLoadListener(banner, appLovinAdView, params.getAdNetworkZoneId()));
        // The display and view-event listeners have empty bodies, so only load success or failure
        // reaches the banner.
        appLovinAdView.setAdDisplayListener(new BannerAdDisplayListener());
        appLovinAdView.setAdViewEventListener(new BannerAdViewEventListener());
        // loadNextAd only starts the load. The result arrives later on BannerAdLoadListener, as
        // requestAd or notifyError.
        appLovinAdView.loadNextAd();
    }

    @Override
    public final void clearContainer(ActivityHolder activityHolder, ViewGroup viewGroup) {
        super.clearContainer(activityHolder, viewGroup);
    }

    @Override
    public final void requestStandardBanner(StandardBannerAdRequestParams requestParams, AdNetworkCallback callback) {
        super.requestStandardBanner(requestParams, callback);

        Logger.info("AppLovinStandardBanner", "requestStandardBannerAd() Called.");

        AppLovinSdk sdk = AppLovinSdk.getInstance(requestParams.getActivity());

        // A null instance ends the request with an error before any size lookup, and before any
        // view is made.
        if (sdk == null) {
            Logger.error("AppLovinStandardBanner", "sdk not initialized");
            notifyError(new AdNetworkError(
                    AdNetworkEnum.APPLOVIN,
                    requestParams.getAdNetworkZoneId(),
                    "sdk not initialized"));
            return;
        }

        AppLovinAdSize size = AppLovinHelper.getAdSize(requestParams.getTapsellPlusBannerType());

        // A null size means the requested banner type has no AppLovin equivalent, so the request
        // fails without posting anything to the main thread.
        if (size == null) {
            Logger.error("AppLovinStandardBanner", "This Banner Size is not Valid for AppLovin!");
            notifyError(new AdNetworkError(
                    AdNetworkEnum.APPLOVIN,
                    requestParams.getAdNetworkZoneId(),
                    "This Banner Size is not Valid for AppLovin!"));
            return;
        }
        // Loading is deferred to the main thread. LoadBannerTask receives this ad, the SDK, the chosen
        // size and the params.
        final LoadBannerTask task = new LoadBannerTask(
                this,
                sdk,
                size,
                requestParams);
        MediationHelper.runOnUiThread(task);
    }

    @Override
    public final void showStandardBanner(AdNetworkStandardShowParams adNetworkStandardShowParams) {
        // The callback is stored before the task is posted. The task runs later on the main thread
        // and reports the outcome through this banner.
        showHandler = adNetworkStandardShowParams.getAdNetworksShowCallback();
        Object adObject = adNetworkStandardShowParams.getAdResponse();
        // The response object goes to ConsentUtils here, on the calling thread. The posted task
        // calls it again with null.
        ConsentUtils.checkAdapter(adObject);
        // Action 1 selects AppLovinTask's banner branch, which reads the view from the show params.
        // request is null, so ConsentUtils.checkAdapter receives null.
        final AppLovinTask task = new AppLovinTask(
                this,
                null,
                adNetworkStandardShowParams,
                1);
        MediationHelper.runOnUiThread(task);
    }
}
