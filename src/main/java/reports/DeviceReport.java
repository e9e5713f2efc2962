package reports;

import util.ConsentUtils;
import json.JsonField;

public class DeviceReport {
  @JsonField("device")
  private DeviceInfo device;
  
  @JsonField("os")
  private OsInfo os;
  
  @JsonField("app")
  private AppInfo app;
  
  @JsonField("gpu")
  private GpuInfo gpu;
  
  @JsonField("runtime")
  private RuntimeInfo runtime;
  
  @JsonField("state")
  private StateInfo state;
  
  @JsonField("tapsell_plus_sdk")
  private SdkInfo tapsellSdk;
  
  /**
   * gpu, runtime and state are never set here and stay null.
   */
  public DeviceReport(ReportParams reportParams) {
    super();
    this.device = reportParams.device;
    this.os = reportParams.os;
    // app must hold an AppInfo here, or the cast throws ClassCastException.
    this.app = (AppInfo) reportParams.app;
    ConsentUtils.checkAdapter(reportParams.appName);
    ConsentUtils.checkAdapter(reportParams.appVersion);
    this.tapsellSdk = reportParams.sdkInfo;
  }
}
