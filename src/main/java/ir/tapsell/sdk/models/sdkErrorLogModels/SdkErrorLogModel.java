package ir.tapsell.sdk.models.sdkErrorLogModels;

/**
 * An SDK error log with the device, SDK and app it happened on (ErrorLogFactory fills it).
 */
public class SdkErrorLogModel {
    /**
     * Public fields with no checks; each stays null or 0 until it is set.
     */
    public String message;
    public String errorType;
    public String manufacturer;
    public String model;
    public String brand;
    public String fingerPrint;
    public int osSdkVersion;
    public String sdkVersionName;
    public int sdkVersionCode;
    public String sdkPluginVersion;
    public String sdkBuildType;
    public String sdkPlatform;
    public String appPackageName;
    /**
     * A long, wide enough for the app's version code as PackageInfo.getLongVersionCode gives it.
     */
    public long appVersionCode;
    public String appVersion;
    public int appTargetSdkVersion;
}
