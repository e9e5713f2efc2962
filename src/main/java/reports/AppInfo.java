/*
 * Gson-mapped app section of a report, each field written under its SerializedName key. The
 * constructor copies strings from ReportParams and sets buildType to null.
 */
package reports;

import com.google.gson.annotations.SerializedName;

public class AppInfo {
  @SerializedName("app_name")
  private String appName;
  
  @SerializedName("app_version")
  private String appVersion;
  
  @SerializedName("app_build")
  private String appBuild;
  
  @SerializedName("app_identifier")
  private String appIdentifier;
  
  @SerializedName("build_type")
  private String buildType;
  
  @SerializedName("device_app_hash")
  private String deviceAppHash;
  
  @SerializedName("app_start_time")
  private String appStartTime;
  
  public AppInfo(ReportParams reportParams) {
    super();
    this.buildType = null;
    this.appName = reportParams.appName;
    this.appVersion = reportParams.appVersion;
    this.appBuild = reportParams.appBuild;
    // ReportParams.app is an Object, so this cast throws ClassCastException unless it holds a
    // String or null, while DeviceReport casts the same field to AppInfo.
    this.appIdentifier = (String) reportParams.app;
    this.deviceAppHash = reportParams.deviceAppHash;
    this.appStartTime = reportParams.appStartTime;
  }
}
