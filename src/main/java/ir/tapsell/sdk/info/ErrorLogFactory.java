/*
 * Builds an SdkErrorLogModel that describes an error, the device and, when it can, the host app.
 * Device fields come from android.os.Build. SDK fields are fixed values plus SdkInfo's plugin
 * version. App fields come from PackageManager for the context's own package. A null context or a
 * failed package lookup leaves the app fields at their defaults; the failure is passed to
 * ErrorLogger and the model is still returned. errorType must not be null, because toString is
 * called on it.
 */
package ir.tapsell.sdk.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import ir.tapsell.sdk.BuildConstants;
import ir.tapsell.sdk.log.ErrorLogger;
import ir.tapsell.sdk.models.sdkErrorLogModels.SdkErrorLogModel;
import ir.tapsell.sdk.models.sdkErrorLogModels.SdkErrorTypeEnum;

public abstract class ErrorLogFactory {

    public static SdkErrorLogModel buildErrorLog(Context context, String message, SdkErrorTypeEnum errorType) {
        SdkErrorLogModel errorLog = new SdkErrorLogModel();
        errorLog.message = message;
        errorLog.errorType = errorType.toString();
        errorLog.manufacturer = Build.MANUFACTURER;
        errorLog.model = Build.MODEL;
        errorLog.brand = Build.BRAND;
        errorLog.fingerPrint = Build.FINGERPRINT;
        errorLog.osSdkVersion = Build.VERSION.SDK_INT;
        errorLog.sdkVersionName = "4.9.0";
        errorLog.sdkVersionCode = BuildConstants.versionCode;
        errorLog.sdkPluginVersion = SdkInfo.getPluginVersion();
        errorLog.sdkBuildType = "release";
        errorLog.sdkPlatform = "android";


        if (context != null) {
            try {
                errorLog.appPackageName = context.getPackageName();
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                long versionCode;
                // getLongVersionCode exists only from API 28 (P), so older devices read the int
                // versionCode field instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = pInfo.getLongVersionCode();
                } else {
                    versionCode = pInfo.versionCode;
                }
                errorLog.appVersionCode = versionCode;
                errorLog.appVersion = pInfo.versionName;
                errorLog.appTargetSdkVersion = pInfo.applicationInfo.targetSdkVersion;

            } catch (PackageManager.NameNotFoundException e) {
                ErrorLogger.log(false, e.getMessage());
            }
        }

        return errorLog;
    }
}
