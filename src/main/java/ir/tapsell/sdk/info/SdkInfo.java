/*
 * Holds SDK identity values in static fields. setAdId caches the advertising id here and persists
 * it through SdkSettings. getAdId reloads it from SdkSettings whenever the cache is null or empty.
 * The user id lives only in memory, and getUserId turns null into an empty string. fillUserInfo
 * does not use that field; it reads the user id from SdkSettings.
 */
package ir.tapsell.sdk.info;

import ir.tapsell.sdk.SdkSettings;
import ir.tapsell.sdk.models.requestModels.userExtraInfo.UserExtraInfo;

public abstract class SdkInfo {

    private static String adId;
    private static String userId;

    public static String getAdId() {
        if (adId == null || adId.isEmpty()) {
            loadAdId();
        }
        return adId;
    }

    public static String getUserId() {
        if (userId == null)
            return "";
        return userId;
    }

    public static String getPlatform() {
        return "Android";
    }

    public static void fillUserInfo(UserExtraInfo userExtraInfo) {
        userExtraInfo.setUserId(SdkSettings.getInstance().getUserId());
    }

    public static void setAdId(String id) {
        adId = id;
        storeAdId(id);
    }

    public static void setUserId(String userId) {
        SdkInfo.userId = userId;
    }

    private static void storeAdId(String id) {
        SdkSettings.getInstance().saveAdId(id);
    }

    public static String getSdkVersion() {
        return "4.9.0";
    }

    public static String getPluginVersion() {
        return "1";
    }

    private static void loadAdId() {
        adId = SdkSettings.getInstance().getAdId();
    }
}
