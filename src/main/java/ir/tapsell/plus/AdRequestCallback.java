package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusAdModel;

/**
 * The app's callback for an ad request.
 */
public class AdRequestCallback {
    /**
     * Both methods do nothing by default. The app overrides the ones it needs.
     */
    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
    }

    public void error(String message) {
    }
}
