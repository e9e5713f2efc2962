/*
 * A process-wide holder of device and network details. collectDeviceInfo stores the android id in
 * userInfo and records the operator name and data network type. It also starts an AdIdFetchTask
 * thread for each identifier not yet in MediationPreferences, and those tasks write to preferences
 * rather than to these fields. getAppSetIdInfo reads the app set id back from preferences into a
 * cached TaggedCode.
 */
package app.deviceinfo;

import app.billing2.TaggedCode;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import ir.tapsell.plus.MediationPreferences;
import ir.tapsell.plus.model.AdNetworksInfo;
import ir.tapsell.plus.model.UserInfoBody;

import logging.Logger;

public final class DeviceInfoProvider {
    public static DeviceInfoProvider instance;
    public AdNetworksInfo adNetworksInfo;
    public String advertisingClientId;
    public String appId;
    public String advertisingId;
    public String appSetId;
    /**
     * This is the cache for getAppSetIdInfo. It is reread from preferences for as long as its
     * label is null or empty.
     */
    public TaggedCode appSetIdInfo;
    /**
     * This is 0 when READ_PHONE_STATE is not granted, and otherwise the telephony data network
     * type.
     */
    public int dataNetworkType;
    public String limitAdTracking;
    public String networkOperatorName;
    public UserInfoBody userInfo;
    public String userId;

    /**
     * Creates the shared instance once under the class lock, and sets adNetworksInfo and userInfo
     * before storing it in the static field.
     */
    public static DeviceInfoProvider getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoProvider.class) {
                if (instance == null) {
                    Logger.log(3, Logger.tag("DataProvider"), "make instance", null);
                    DeviceInfoProvider dataProvider = new DeviceInfoProvider();
                    dataProvider.adNetworksInfo = new AdNetworksInfo();
                    dataProvider.userInfo = new UserInfoBody();
                    instance = dataProvider;
                }
            }
        }
        return instance;
    }

    /**
     * Returns the cached app set id info. It is rebuilt from stored preferences when nothing is
     * cached or the cached label is null or empty. A missing scope reads as 0.
     */
    public final TaggedCode getAppSetIdInfo() {
        TaggedCode taggedCode;
        TaggedCode currentInfo = this.appSetIdInfo;
        // Example: before the app set fetch has stored anything, the label read back is likely
        // null or empty, so the next call reads preferences again. Once a non-empty label is
        // cached, later writes to preferences are not read.
        if (currentInfo == null || ir.tapsell.plus.MediationHelper.isNullOrEmpty(currentInfo.label)) {
            String id = MediationPreferences.getInstance().getString("app-set-id");
            int scope = MediationPreferences.getInstance().getPreferences().getInt("app-set-scope", 0);
            taggedCode = new TaggedCode(id, scope);
            this.appSetIdInfo = taggedCode;
        } else {
            taggedCode = this.appSetIdInfo;
        }
        return taggedCode;
    }

    /**
     * The android id goes into userInfo, which getInstance creates.
     */
    public final void collectDeviceInfo(Context context) {
        this.userInfo.androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        // A fetch thread starts only while its key is empty, so once an id is stored, later
        // collects skip that fetch. Two calls made before a fetch completes can each start a
        // thread.
        if (ir.tapsell.plus.MediationHelper.isNullOrEmpty(MediationPreferences.getInstance().getString("advertising-client-id"))) {
            new Thread(new AdIdFetchTask(context, 0)).start();
        }
        if (ir.tapsell.plus.MediationHelper.isNullOrEmpty(MediationPreferences.getInstance().getString("app-set-id"))) {
            new Thread(new AdIdFetchTask(context, 1)).start();
        }
        this.networkOperatorName = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is held.
        // getDataNetworkType needs that permission, so without it the type is stored as 0.
        this.dataNetworkType = ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0 ? telephonyManager.getDataNetworkType() : 0;
    }
}
