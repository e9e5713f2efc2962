/*
 * Runs one of several deferred actions chosen by taskType, using three untyped slots whose meaning
 * depends on the task. Task 0 attaches a loaded Tapsell banner to its container, and task 1
 * creates and loads a Tapsell banner view. Tasks 2 and 3 report that the app is not supported,
 * through a callback or a listener. Any other value loads a Mintegral standard banner. Callers
 * must pass objects of the types each case casts to, or run throws ClassCastException.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import adnetwork.AdNetwork;
import adnetwork.AdNetworkError;
import adnetwork.AdNetworkListener;
import callback.AdNetworkCallback;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;
import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import ir.tapsell.sdk.models.SdkPlatformEnum;
import ads.mintegral.MintegralStandardBanner;

public final class TapsellTaskRunnable implements Runnable {
    /**
     * For tasks 0 and 1 this is the banner adapter, for tasks 2 and 3 the AdNetwork, and otherwise
     * the Mintegral banner.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the switch case in run; values outside 0 to 3 fall to the default branch.
     */
    public final int taskType;

    public TapsellTaskRunnable(Object first,Object second,Object third,int taskType) {
        this.taskType = taskType;
        this.first=first;
        this.second=second;
        this.third=third;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                TapsellStandardBannerAdAdapter tapsellStandardBannerAdAdapter = (TapsellStandardBannerAdAdapter) this.first;
                TapsellAdResponse tapsellAdResponse = (TapsellAdResponse)this.second;
                AdNetworkStandardShowParams adNetworkStandardShowParams = (AdNetworkStandardShowParams)this.third;
                if (tapsellAdResponse.bannerView == null) {
                    tapsellStandardBannerAdAdapter.notifyShowError(new AdNetworkError(AdNetworkEnum.TAPSELL, adNetworkStandardShowParams.getAdNetworkZoneId(), "Banner is not Ready!"));
                } else if (adNetworkStandardShowParams.getAdContainer().getChildCount() == 0) {
                    adNetworkStandardShowParams.getAdContainer().addView(tapsellAdResponse.bannerView);
                    adNetworkStandardShowParams.getAdNetworkZoneId();
                    // onShowFinished runs before shown is set to true; from then on postBannerView
                    // returns without doing anything.
                    tapsellStandardBannerAdAdapter.onShowFinished();
                    tapsellStandardBannerAdAdapter.shown = true;
                } else {
                    tapsellStandardBannerAdAdapter.notifyShowError(new AdNetworkError(AdNetworkEnum.TAPSELL, adNetworkStandardShowParams.getAdNetworkZoneId(), "adContainer should not have child!"));
                }
                break;
            case 1:
                TapsellStandardBannerAdAdapter tapsellStandardBannerAdAdapter2 = (TapsellStandardBannerAdAdapter)this.first;
                StandardBannerAdRequestParams standardBannerAdRequestParams = (StandardBannerAdRequestParams)this.second;
                TapsellBannerType tapsellBannerType = (TapsellBannerType)this.third;
                // Created with the request's activity, type and zone, and tagged with the
                // TAPSELL_PLUS platform.
                TapsellBannerView tapsellBannerView = new TapsellBannerView(standardBannerAdRequestParams.getActivity(), tapsellBannerType, standardBannerAdRequestParams.getAdNetworkZoneId(), SdkPlatformEnum.TAPSELL_PLUS);
                // The listener is attached before loadAd, so it receives this load's events and
                // holds the adapter, the parameters and the view.
                tapsellBannerView.setEventListener(new TapsellStandardBannerEventListener(tapsellStandardBannerAdAdapter2, standardBannerAdRequestParams, tapsellBannerView));
                tapsellBannerView.loadAd(standardBannerAdRequestParams.getActivity(), standardBannerAdRequestParams.getAdNetworkZoneId(), tapsellBannerType);
                break;
            case 2:
                AdNetwork adNetwork = (AdNetwork)this.first;
                // second must be an AdNetworkCallback, or this cast throws.
                AdNetworkCallback adNetworkCallback = (AdNetworkCallback) this.second;
                String zoneId = (String)this.third;
                // The message is the fixed prefix followed by the network's enum value, and the
                // zone id comes from third.
                AdNetworkEnum adNetworkEnum = adNetwork.adNetworkEnum;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("This App Is Not Supported by ");
                stringBuilder.append(adNetworkEnum);
                adNetworkCallback.onError(new AdNetworkError(adNetworkEnum, zoneId, stringBuilder.toString()));
                break;
            case 3:
                AdNetwork adNetwork2 = (AdNetwork)this.first;
                AdNetworkListener adNetworkListener = (AdNetworkListener)this.second;
                ZoneModel zoneModel = (ZoneModel) this.third;
                adNetwork2.getClass();
                // Same message as task 2, but delivered through the listener's onFailed, with the
                // zone id taken from the ZoneModel.
                adNetworkListener.onFailed(new AdNetworkError(adNetwork2.adNetworkEnum, zoneModel.getZoneId(), "This App Is Not Supported by " + adNetwork2.adNetworkEnum));
                break;

            // Here first is a MintegralStandardBanner, second is the request parameters and third
            // is a String passed to loadBanner.
            default:
                ((MintegralStandardBanner)this.first).loadBanner((StandardBannerAdRequestParams) this.second, ((String) this.third));
                break;
        }
    }
}
