package reports;

/**
 * Mutable holder handed to the report constructors, and none of its fields are checked.
 */
public final class ReportParams {
  public DeviceInfo device;
  // Read as the AppInfo for a report and as the app identifier string
  public Object app;
  public String appName;
  public String appVersion;
  public OsInfo os;
  public SdkInfo sdkInfo;
  public String appBuild;
  public String deviceAppHash;
  public String appStartTime;
}
