package ir.tapsell.sdk.info;

import ir.tapsell.sdk.models.requestModels.userExtraInfo.UserExtraInfo;

/**
 * The SDK's state for this run: the user info that the collectors fill and the uploads carry.
 */
public final class SdkRuntime {
    private static final SdkRuntime instance = new SdkRuntime();
    /**
     * Every caller gets this same instance, so a change made by one is seen by all.
     */
    private final UserExtraInfo userExtraInfo = new UserExtraInfo();

    public static SdkRuntime getInstance() {
        return instance;
    }

    /** The user info, with the user id the SDK's settings hold now. */
    public UserExtraInfo getUserExtraInfo() {
        SdkInfo.fillUserInfo(userExtraInfo);
        return userExtraInfo;
    }
}
