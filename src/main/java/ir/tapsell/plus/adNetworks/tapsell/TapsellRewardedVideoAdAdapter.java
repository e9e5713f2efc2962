/*
 * Requests and shows full-screen Tapsell video ads; TapsellAdNetworkImp uses it, with variant 2,
 * for both rewarded video and interstitial zones. performRequest calls Tapsell.requestAd with
 * streamed caching and the TAPSELL_PLUS platform, and results go to
 * TapsellRewardedVideoRequestListener. performShow turns the zone model's options into
 * TapsellShowOptions and calls Tapsell.showAd with the response's ad id. Show results go to
 * TapsellRewardedVideoShowListener.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import adnetwork.AdNetworkError;
import callback.AdNetworkCallback;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.OptionModel;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellShowOptions;
import ir.tapsell.sdk.models.SdkPlatformEnum;
import logging.Logger;
import videoad.AdNetworkVideoBase;

public final class TapsellRewardedVideoAdAdapter extends AdNetworkVideoBase {

    @Override
    public final void performRequest(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback adNetworkCallback) {
        super.performRequest(generalAdRequestParams, adNetworkCallback);
        Logger.log(3, Logger.tag("TapsellRewardedVideo"), "requestRewardedVideoAd() Called.", null);
        // Every request uses the streamed cache type; no cache option is read from the parameters.
        TapsellAdRequestOptions tapsellAdRequestOptions = new TapsellAdRequestOptions(TapsellAdRequestOptions.CACHE_TYPE_STREAMED);
        tapsellAdRequestOptions.setSdkPlatform(SdkPlatformEnum.TAPSELL_PLUS);
        Tapsell.requestAd(generalAdRequestParams.getActivity(), generalAdRequestParams.getAdNetworkZoneId(), tapsellAdRequestOptions, new TapsellRewardedVideoRequestListener(this, generalAdRequestParams));
    }

    @Override
    public final void performShow(AdNetworkShowParams adNetworkShowParams) {
        super.performShow(adNetworkShowParams);
        Logger.log(3, Logger.tag("TapsellRewardedVideo"), "showRewardedVideoAd() Called.", null);
        if (adNetworkShowParams.getAdResponse() instanceof TapsellAdResponse) {
            TapsellAdResponse tapsellAdResponse = (TapsellAdResponse)adNetworkShowParams.getAdResponse();
            // A response that never received a zone model gets a default ZoneModel, so the options
            // below are read from it instead of failing on null.
            if (tapsellAdResponse.zoneModel == null) tapsellAdResponse.zoneModel = new ZoneModel();
            OptionModel optionModel = tapsellAdResponse.zoneModel.getOptions();
            TapsellShowOptions tapsellShowOptions = new TapsellShowOptions();
            // Each option field maps one-to-one to a TapsellShowOptions setter, from immersive
            // mode through the start duration of the back-button banner.
            tapsellShowOptions.setImmersiveMode(optionModel.immersive);
            tapsellShowOptions.setBackDisabled(optionModel.backDisabled);
            tapsellShowOptions.setRotationMode(optionModel.rotationMode);
            tapsellShowOptions.setShowDialog(optionModel.showDialog);
            tapsellShowOptions.setWarnBackPressedDialogTitle(optionModel.backDialogTitle);
            tapsellShowOptions.setWarnBackPressedDialogMessage(optionModel.backDialogMessage);
            tapsellShowOptions.setWarnBackPressedDialogPositiveButtonText(optionModel.backDialogPositiveButtonText);
            tapsellShowOptions.setWarnBackPressedDialogNegativeButtonText(optionModel.backDialogNegativeButtonText);
            tapsellShowOptions.setVideoBannerDeviceBackButton(optionModel.videoBannerDeviceBackButton);
            tapsellShowOptions.setVideoBannerDeviceBackButtonStartDuration(optionModel.videoBannerDeviceBackButtonStartDuration);
            // Shows on the activity stored in the response, not the one in the show parameters,
            // using the response's adId.
            Tapsell.showAd(tapsellAdResponse.activity, adNetworkShowParams.getAdNetworkZoneId(), tapsellAdResponse.adId, tapsellShowOptions, new TapsellRewardedVideoShowListener(this, adNetworkShowParams));
            return;
        }
        // Reached only when the response is not a TapsellAdResponse. The error goes to
        // notifyError, not notifyShowError.
        Logger.log(3, Logger.tag("TapsellRewardedVideo"), "The Ad Response Is Not Instance of " + AdNetworkEnum.TAPSELL.name(), null);
        notifyError(new AdNetworkError(AdNetworkEnum.TAPSELL, adNetworkShowParams.getAdNetworkZoneId(), "The Ad Response Is Not Instance of " + AdNetworkEnum.TAPSELL.name()));
    }

    public TapsellRewardedVideoAdAdapter(int variant) {
        super(variant);
    }
}
