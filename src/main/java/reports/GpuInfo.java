package reports;

/**
 * A DeviceReport part that nothing fills in this build.
 */
public class GpuInfo {
}
