/*
 * Gson-mapped OS section built from an OsData; the constructor copies name, version, build, kernel
 * version, rooted flag and raw description.
 */
package reports;

import data.OsData;
import com.google.gson.annotations.SerializedName;

public class OsInfo {
  @SerializedName("name")
  private String name;
  
  @SerializedName("version")
  private String version;
  
  @SerializedName("build")
  private String build;
  
  @SerializedName("kernel_version")
  private String kernelVersion;
  
  @SerializedName("rooted")
  private boolean rooted;
  
  @SerializedName("raw_description")
  private String rawDescription;
  
  public OsInfo(OsData osData) {
    super();
    // Each cast passes only when the OsData value is a String or null; any other object throws
    // ClassCastException.
    this.name = (String) osData.name;
    this.version = (String) osData.version;
    this.build = (String) osData.build;
    this.kernelVersion = (String) osData.kernelVersion;
    this.rooted = osData.rooted;
    this.rawDescription = (String) (Object) osData.rawDescription;
  }
}
