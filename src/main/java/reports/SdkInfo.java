/*
 * Gson-mapped SDK section holding platform, version name and code, plugin version and build type.
 * The constructor copies each one unchanged from an SdkData, and each is written under its sdk_
 * prefixed key.
 */
package reports;

import sdk.SdkData;
import com.google.gson.annotations.SerializedName;

public class SdkInfo {
  @SerializedName("sdk_platform")
  private String sdkPlatform;
  
  @SerializedName("sdk_version_name")
  private String sdkVersionName;
  
  @SerializedName("sdk_version_code")
  private int sdkVersionCode;
  
  @SerializedName("sdk_plugin_version")
  private String sdkPluginVersion;
  
  @SerializedName("sdk_build_type")
  private String sdkBuildType;
  
  public SdkInfo(SdkData sdkData) {
    super();
    this.sdkVersionName = sdkData.versionName;
    this.sdkVersionCode = sdkData.versionCode;
    this.sdkPluginVersion = sdkData.pluginVersion;
    this.sdkBuildType = sdkData.buildType;
    this.sdkPlatform = sdkData.platform;
  }
}
