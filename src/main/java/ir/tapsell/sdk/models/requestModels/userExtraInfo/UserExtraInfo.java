package ir.tapsell.sdk.models.requestModels.userExtraInfo;

import java.util.List;

/**
 * What the SDK knows of the user beside the ad requests: the user id and the cells around.
 */
public class UserExtraInfo {
    private String userId;
    /**
     * Public, and null until a collector assigns it.
     */
    public List<CellInfo> cellList;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
