/*
 * Requests and shows Tapsell native video ads. performRequest asks TapsellNativeManager for a
 * native video ad, and the result goes to TapsellNativeVideoRequestListener. showNativeVideo later
 * wraps the response's adSuggestion in a TapsellNativeVideoAdModel, builds a
 * TapsellNativeVideoAdLoader from the ad holder's layout and playback settings, and loads it with
 * TapsellNativeVideoLoadListener. Failures at show time are reported through reportError as
 * TAPSELL errors.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import adnetwork.AdNetworkError;
import callback.AdNetworkCallback;
import ir.tapsell.plus.TapsellPlusVideoAdHolder;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkNativeVideoShowParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.sdk.models.tapsellModel.TapsellNativeVideoAdModel;
import ir.tapsell.sdk.nativeads.TapsellNativeManager;
import ir.tapsell.sdk.nativeads.TapsellNativeVideoAdLoader;
import logging.Logger;
import videoad.AdNetworkVideoBase;

import java.util.HashMap;

public final class TapsellNativeVideoAdAdapter extends AdNetworkVideoBase {

    /**
     * Only delegates to the base class; no Tapsell-specific preparation is done.
     */
    @Override
    public final void prepareShow(AdNetworkShowParams showParams) {
        super.prepareShow(showParams);
    }

    @Override
    public final void showNativeVideo(AdNetworkNativeVideoShowParams adNetworkNativeVideoShowParams) {
        super.showNativeVideo(adNetworkNativeVideoShowParams);
        // Any response other than a TapsellAdResponse ends in the generic internal error below.
        if (adNetworkNativeVideoShowParams.getAdResponse() instanceof TapsellAdResponse) {
            final TapsellAdResponse tapsellAdResponse = (TapsellAdResponse)adNetworkNativeVideoShowParams.getAdResponse();
            TapsellNativeVideoAdModel nativeVideoAd = new TapsellNativeVideoAdModel();
            nativeVideoAd.setAdSuggestion(tapsellAdResponse.adSuggestion);
            TapsellPlusVideoAdHolder tapsellPlusVideoAdHolder = adNetworkNativeVideoShowParams.getAdHolder();
            // Without a container the loader is never built, and the error message tells the
            // caller how to set one.
            if (tapsellPlusVideoAdHolder.getAdContainer() == null) {
                reportError(adNetworkNativeVideoShowParams.getAdNetworkZoneId(), "AdHolder must contain a valid adContainer. Use TapsellPlusVideoAdHolder#setAdContainer or it's builder to set a valid viewGroup.");
            } else {
                // Copies the holder's layout templates, view ids and playback flags into the
                // builder; create then binds them to the activity and the ad model.
                TapsellNativeVideoAdLoader nativeVideoAdLoader = new TapsellNativeVideoAdLoader.Builder()
                    .setContentViewTemplate(tapsellPlusVideoAdHolder.getContentViewTemplate()).setAutoStartVideoOnScreenEnabled(tapsellPlusVideoAdHolder.isAutoStartVideo()).setFullscreenBtnEnabled(tapsellPlusVideoAdHolder.isFullscreenBtnEnabled())
                    .setMuteVideoBtnEnabled(tapsellPlusVideoAdHolder.isMuteVideoBtnEnabled()).setMuteVideo(tapsellPlusVideoAdHolder.isMuteVideo()).setClickableViewId(tapsellPlusVideoAdHolder.getClickableId()).setAppInstallationViewTemplate(tapsellPlusVideoAdHolder.getAppInstallationViewTemplate()).setCTAButtonId(tapsellPlusVideoAdHolder.getCtaId())
                    .setDescriptionId(tapsellPlusVideoAdHolder.getDescriptionId()).setLogoId(tapsellPlusVideoAdHolder.getLogoId()).setRatingId(tapsellPlusVideoAdHolder.getRatingId()).setSponsoredId(tapsellPlusVideoAdHolder.getSponsoredId())
                    .setTitleId(tapsellPlusVideoAdHolder.getTitleId()).setVideoId(tapsellPlusVideoAdHolder.getVideoId()).create(adNetworkNativeVideoShowParams.getActivity(), nativeVideoAd);
                Logger.log(4, Logger.tag("TapsellNativeVideo"), "Loading NativeVideo with AdLoader", null);
                // The load listener receives this adapter, the show parameters and the holder.
                nativeVideoAdLoader.loadAd(new TapsellNativeVideoLoadListener(this, adNetworkNativeVideoShowParams, tapsellPlusVideoAdHolder));
            }
        } else {
            reportError(adNetworkNativeVideoShowParams.getAdNetworkZoneId(), "Internal error when showing nativeVideoAd");
        }
    }

    @Override
    public final void performRequest(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback adNetworkCallback) {
        super.performRequest(generalAdRequestParams, adNetworkCallback);
        // The base request runs first. The SDK call then passes an empty options map and the
        // literal 1, and results go to TapsellNativeVideoRequestListener.
        TapsellNativeManager.getNativeVideoAd(generalAdRequestParams.getActivity(), generalAdRequestParams.getAdNetworkZoneId(), new HashMap<>(), 1, new TapsellNativeVideoRequestListener(this, generalAdRequestParams));
    }

    @Override
    public final void finishNativeVideoShow(AdNetworkNativeVideoShowParams adNetworkNativeVideoShowParams) {
        super.finishNativeVideoShow(adNetworkNativeVideoShowParams);
    }

    /**
     * Wraps the message in a TAPSELL AdNetworkError for this zone and passes it to notifyError.
     */
    public final void reportError(String zoneId, String message) {
        notifyError(new AdNetworkError(AdNetworkEnum.TAPSELL, zoneId, message));
    }

    /**
     * The variant is handed to AdNetworkVideoBase; TapsellAdNetworkImp creates this adapter with
     * 0.
     */
    public TapsellNativeVideoAdAdapter(int variant) {
        super(variant);
    }
}
