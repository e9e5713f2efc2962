package reports;

import data.OsData;
import json.JsonField;

public class OsInfo {
  @JsonField("name")
  private String name;
  
  @JsonField("version")
  private String version;
  
  @JsonField("build")
  private String build;
  
  @JsonField("kernel_version")
  private String kernelVersion;
  
  @JsonField("rooted")
  private boolean rooted;
  
  @JsonField("raw_description")
  private String rawDescription;
  
  /**
   * Each text field must hold a String, or the cast throws ClassCastException. rooted is copied as
   * it is.
   */
  public OsInfo(OsData osData) {
    super();
    this.name = (String) osData.name;
    this.version = (String) osData.version;
    this.build = (String) osData.build;
    this.kernelVersion = (String) osData.kernelVersion;
    this.rooted = osData.rooted;
    this.rawDescription = (String) (Object) osData.rawDescription;
  }
}
