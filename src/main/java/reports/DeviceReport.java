/*
 * Top-level Gson report holding the device, os, app and SDK sections taken from ReportParams.
 * Nothing here assigns gpu, runtime or state, so they stay null.
 */
package reports;

import util.ConsentUtils;
import com.google.gson.annotations.SerializedName;

public class DeviceReport {
  @SerializedName("device")
  private DeviceInfo device;
  
  @SerializedName("os")
  private OsInfo os;
  
  @SerializedName("app")
  private AppInfo app;
  
  @SerializedName("gpu")
  private GpuInfo gpu;
  
  @SerializedName("runtime")
  private RuntimeInfo runtime;
  
  @SerializedName("state")
  private StateInfo state;
  
  @SerializedName("tapsell_plus_sdk")
  private SdkInfo tapsellSdk;
  
  public DeviceReport(ReportParams reportParams) {
    super();
    this.device = reportParams.device;
    this.os = reportParams.os;
    // This cast throws ClassCastException unless the shared app field holds an AppInfo or null.
    this.app = (AppInfo) reportParams.app;
    // appName and appVersion only go through ConsentUtils.checkAdapter; any results are not
    // stored.
    ConsentUtils.checkAdapter(reportParams.appName);
    ConsentUtils.checkAdapter(reportParams.appVersion);
    this.tapsellSdk = reportParams.sdkInfo;
  }
}
