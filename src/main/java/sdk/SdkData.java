/*
 * Plain public fields; the strings start null and versionCode starts at 0.
 */
package sdk;

/**
 * Input of reports.SdkInfo.
 */
public final class SdkData {
    public String versionName;
    public int versionCode;
    public String pluginVersion;
    public String buildType;
    public String platform;
}
