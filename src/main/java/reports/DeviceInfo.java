/*
 * Gson-mapped device section of a report, each field written under its SerializedName key. The
 * constructor copies name, model, manufacturer, brand, model id, screen, battery, network,
 * charging, simulator and timezone values from a DeviceData and starts the rest at defaults.
 * Afterwards only freeMemory, lowMemory and memorySize can change, through their setters. Family,
 * arch, bootTime, screenResolution, usableMemory and the storage sizes are written only here, so
 * they keep these defaults for the object's lifetime.
 */
package reports;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
  @SerializedName("name")
  private String name;
  
  @SerializedName("family")
  private String family;
  
  @SerializedName("model")
  private String model;
  
  @SerializedName("model_id")
  private String modelId;
  
  @SerializedName("arch")
  private String arch;
  
  @SerializedName("boot_time")
  private String bootTime;
  
  @SerializedName("low_memory")
  private boolean lowMemory;
  
  @SerializedName("simulator")
  private boolean simulator;
  
  @SerializedName("battery_level")
  private float batteryLevel;
  
  @SerializedName("orientation")
  private String orientation;
  
  @SerializedName("manufacturer")
  private String manufacturer;
  
  @SerializedName("brand")
  private String brand;
  
  @SerializedName("screen_resolution")
  private String screenResolution;
  
  @SerializedName("screen_density")
  private float screenDensity;
  
  @SerializedName("screen_dpi")
  private int screenDpi;
  
  @SerializedName("online")
  private boolean online;
  
  @SerializedName("charging")
  private boolean charging;
  
  @SerializedName("memory_size")
  private long memorySize;
  
  @SerializedName("free_memory")
  private long freeMemory;
  
  @SerializedName("usable_memory")
  private long usableMemory;
  
  @SerializedName("storage_size")
  private long storageSize;
  
  @SerializedName("free_storage")
  private long freeStorage;
  
  @SerializedName("external_storage_size")
  private long externalStorageSize;
  
  @SerializedName("external_free_storage")
  private long externalFreeStorage;
  
  @SerializedName("timezone")
  private String timezone;
  
  public DeviceInfo(DeviceData deviceData) {
    super();
    // Fields DeviceData cannot supply are set to null, false or 0. Under default Gson settings the
    // null strings are left out of the JSON, while the false and zero values are still written.
    this.family = null;
    this.arch = null;
    this.bootTime = null;
    this.screenResolution = null;
    this.lowMemory = false;
    this.memorySize = 0L;
    this.freeMemory = 0L;
    this.usableMemory = 0L;
    this.storageSize = 0L;
    this.freeStorage = 0L;
    this.externalStorageSize = 0L;
    this.externalFreeStorage = 0L;
    this.name = deviceData.name;
    this.model = deviceData.model;
    this.orientation = deviceData.orientation;
    this.manufacturer = deviceData.manufacturer;
    this.brand = deviceData.brand;
    this.modelId = deviceData.modelId;
    this.screenDensity = deviceData.screenDensity;
    this.screenDpi = deviceData.screenDpi;
    this.online = deviceData.online;
    this.charging = deviceData.charging;
    this.simulator = deviceData.simulator;
    this.timezone = deviceData.timezone;
    this.batteryLevel = deviceData.batteryLevel;
  }

  /**
   * The three setters overwrite their field without any check or unit conversion, so any long or
   * flag the caller passes is serialized as given.
   */
  public final void setFreeMemory(long freeMemory) {
    this.freeMemory = freeMemory;
  }

  public final void setLowMemory(boolean lowMemory) {
    this.lowMemory = lowMemory;
  }

  public final void setMemorySize(long memorySize) {
    this.memorySize = memorySize;
  }
}
