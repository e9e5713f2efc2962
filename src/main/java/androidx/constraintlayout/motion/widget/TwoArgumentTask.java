package androidx.constraintlayout.motion.widget;

import adnetwork.AdNetwork;
import adnetwork.AdNetworkError;
import ads.mintegral.MintegralInterstitial;
import ads.mintegral.MintegralRewardedVideo;
import app.waterfall.AdRequestCallback;
import ir.tapsell.plus.model.TapsellPlusErrorModel;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.ShowParameter;
import ir.tapsell.sdk.repository.AdRequest;
import ir.tapsell.sdk.repository.RepositoryManager;

/**
 * Tasks of two slots, chosen by type. Cases 10, 11, 15 and 17 are the mediation's; the Mintegral
 * network (12, 13) and the ad-repository tasks (21, 22) add their cases to this switch.
 */
public final class TwoArgumentTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * first and second mean different things for each type. Each case's comment lists the pair in
     * order.
     */
    public TwoArgumentTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // A type with no case does nothing. Slots of the wrong class throw ClassCastException.
        switch (type) {
            case 10: {
                // The network has no handler for the request's ad type: (network, params).
                AdNetwork adNetwork = (AdNetwork) first;
                GeneralAdRequestParams params = (GeneralAdRequestParams) second;
                // The error carries the network's enum and the network's own zone id, and names
                // the enum again in its message.
                params.getRequestCallback().onFailed(new AdNetworkError(adNetwork.adNetworkEnum,
                        params.getAdNetworkZoneId(), "This Ad Type Is Not Supported by " + adNetwork.adNetworkEnum));
                break;
            }
            case 11: {
                // The entry's network is absent or not initialized: (waterfall callback, entry).
                ZoneModel zoneModel = (ZoneModel) second;
                ((AdRequestCallback) first).onFailed(new AdNetworkError(zoneModel.getName(), zoneModel.getZoneId(),
                        "This App Is Not Supported by " + zoneModel.getName()));
                break;
            }
            case 12:
                // Mintegral loads an interstitial video: (handler, params).
                ((MintegralInterstitial) first).loadInterstitialVideo((GeneralAdRequestParams) second);
                break;
            case 13:
                // Mintegral loads a rewarded video: (handler, params).
                ((MintegralRewardedVideo) first).loadRewardedVideo((GeneralAdRequestParams) second);
                break;
            case 15: {
                // No entry could be shown: (show parameter, message) to the app's show listener.
                ShowParameter showParameter = (ShowParameter) first;
                // The app's listener gets the show's zone id together with the message exactly as
                // passed in second.
                showParameter.getListener().onError(new TapsellPlusErrorModel(showParameter.getZoneId(), (String) second));
                break;
            }
            case 17:
                // No entry filled: (request parameters, message) to the app's request callback.
                ((AdRequestParameters) first).getCallback().error((String) second);
                break;
            case 21:
                // A repository's request failed: (repository, message) to its listener.
                RepositoryManager.forwardError((RepositoryManager) first, (String) second);
                break;
            case 22:
                // A repository's request chain goes on: (repository, request).
                RepositoryManager.forwardRemaining((RepositoryManager) first, (AdRequest) second);
                break;
        }
    }
}
