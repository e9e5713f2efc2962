package reports;

import json.JsonField;

public class DeviceInfo {
  @JsonField("name")
  private String name;
  
  @JsonField("family")
  private String family;
  
  @JsonField("model")
  private String model;
  
  @JsonField("model_id")
  private String modelId;
  
  @JsonField("arch")
  private String arch;
  
  @JsonField("boot_time")
  private String bootTime;
  
  @JsonField("low_memory")
  private boolean lowMemory;
  
  @JsonField("simulator")
  private boolean simulator;
  
  @JsonField("battery_level")
  private float batteryLevel;
  
  @JsonField("orientation")
  private String orientation;
  
  @JsonField("manufacturer")
  private String manufacturer;
  
  @JsonField("brand")
  private String brand;
  
  @JsonField("screen_resolution")
  private String screenResolution;
  
  @JsonField("screen_density")
  private float screenDensity;
  
  @JsonField("screen_dpi")
  private int screenDpi;
  
  @JsonField("online")
  private boolean online;
  
  @JsonField("charging")
  private boolean charging;
  
  @JsonField("memory_size")
  private long memorySize;
  
  @JsonField("free_memory")
  private long freeMemory;
  
  @JsonField("usable_memory")
  private long usableMemory;
  
  @JsonField("storage_size")
  private long storageSize;
  
  @JsonField("free_storage")
  private long freeStorage;
  
  @JsonField("external_storage_size")
  private long externalStorageSize;
  
  @JsonField("external_free_storage")
  private long externalFreeStorage;
  
  @JsonField("timezone")
  private String timezone;
  
  public DeviceInfo(DeviceData deviceData) {
    super();
    // DeviceData carries no family, arch, boot time or resolution, so these are always null.
    this.family = null;
    this.arch = null;
    this.bootTime = null;
    this.screenResolution = null;
    // Memory and storage figures start at zero. Only memory size, free memory and low memory have
    // setters, so the storage and external storage figures always stay zero.
    this.lowMemory = false;
    this.memorySize = 0L;
    this.freeMemory = 0L;
    this.usableMemory = 0L;
    this.storageSize = 0L;
    this.freeStorage = 0L;
    this.externalStorageSize = 0L;
    this.externalFreeStorage = 0L;
    // The remaining values are copied from DeviceData as they are, and null strings pass through.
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
   * These setters fill in memory figures after construction, because DeviceData has none.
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
