package reports;

import json.JsonField;

public class AppInfo {
  @JsonField("app_name")
  private String appName;
  
  @JsonField("app_version")
  private String appVersion;
  
  @JsonField("app_build")
  private String appBuild;
  
  @JsonField("app_identifier")
  private String appIdentifier;
  
  @JsonField("build_type")
  private String buildType;
  
  @JsonField("device_app_hash")
  private String deviceAppHash;
  
  @JsonField("app_start_time")
  private String appStartTime;
  
  public AppInfo(ReportParams reportParams) {
    super();
    // buildType is never taken from the params, so it is always null here.
    this.buildType = null;
    this.appName = reportParams.appName;
    this.appVersion = reportParams.appVersion;
    this.appBuild = reportParams.appBuild;
    // app must hold a String here, or the cast throws ClassCastException.
    this.appIdentifier = (String) reportParams.app;
    this.deviceAppHash = reportParams.deviceAppHash;
    this.appStartTime = reportParams.appStartTime;
  }
}
