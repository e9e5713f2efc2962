/*
 * A Runnable that carries one of two AppLovin jobs to the main thread, chosen by action. With 0 it
 * loads an interstitial. With any other value it places a loaded banner view in the show
 * container. Each branch casts the three Object fields to the types it needs, so their types must
 * match the action or run throws ClassCastException.
 */
package ads.applovin;

import util.ConsentUtils;

import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import adnetwork.AdNetworkError;
import adnetwork.AdNetworkResponse;
import adnetwork.bridge.AdNetworkController;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

public final class AppLovinTask implements Runnable {

    public final int action;
    /**
     * Holds the AppLovinSdk for action 0, and the AppLovinBannerAd for any other action.
     */
    public final Object target;
    public final Object request;
    /**
     * Holds the AppLovinAdLoadListener for action 0, and the AdNetworkStandardShowParams for any
     * other action.
     */
    public final Object payload;

    private void loadInterstitial() {
        AppLovinInterstitialAd.loadInterstitial(
                (AppLovinSdk) target,
                (GeneralAdRequestParams) request,
                (AppLovinAdLoadListener) payload);
    }

    // Action 0 loads an interstitial; any other action shows the loaded banner view, or reports
    // that the banner is not ready.
    @Override
    public final void run() {
        switch (action) {
            case 0:
                loadInterstitial();
                break;

            default:
                AdNetworkController banner = (AppLovinBannerAd) target;
                // request goes to ConsentUtils before the show. AppLovinBannerAd passes null here.
                ConsentUtils.checkAdapter(request);
                AdNetworkStandardShowParams showParams = (AdNetworkStandardShowParams) payload;
                Object view = AdNetworkResponse.adOf(showParams.getAdResponse());
                // A null or non-view response falls through to the "Banner is not Ready!" error.
                if (view instanceof AppLovinAdView) {
                    // Android throws IllegalStateException if the view already has a parent, so a
                    // loaded view can be added to a container only once.
                    showParams.getAdContainer().addView((View) view);
                    // The show is reported finished only after addView has returned.
                    banner.onShowFinished();
                    break;
                }
                String adNetworkZoneId = showParams.getAdNetworkZoneId();
                banner.notifyShowError(new AdNetworkError(AdNetworkEnum.APPLOVIN, adNetworkZoneId, "Banner is not Ready!"));
                break;
        }
    }

    public AppLovinTask(Object target, Object request, Object payload, int action) {
        super();
        this.action = action;
        this.target = target;
        this.request = request;
        this.payload = payload;
    }
}
