/*
 * Mutable device readings that DeviceInfo copies field by field; they carry no memory, storage,
 * architecture or boot-time values.
 */
package reports;

public final class DeviceData {
  public float batteryLevel;
  public boolean charging;
  public String brand;
  public String manufacturer;
  public String model;
  public String modelId;
  public String name;
  public boolean online;
  public String orientation;
  public float screenDensity;
  public int screenDpi;
  public boolean simulator;
  public String timezone;
}
