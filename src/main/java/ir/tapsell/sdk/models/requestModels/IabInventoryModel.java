package ir.tapsell.sdk.models.requestModels;

import ir.tapsell.sdk.billing.PurchaseList;
import ir.tapsell.sdk.models.requestModels.userExtraInfo.UserExtraInfo;

/**
 * The purchase inventory upload: the user's info and the purchases joined with their SKU details.
 */
public class IabInventoryModel {
    /**
     * Both fields stay null until their setters run, and they have no getters here.
     */
    private UserExtraInfo userExtraInfo;
    private PurchaseList data;

    public void setUserExtraInfo(UserExtraInfo userExtraInfo) {
        this.userExtraInfo = userExtraInfo;
    }

    public void setData(PurchaseList data) {
        this.data = data;
    }
}
