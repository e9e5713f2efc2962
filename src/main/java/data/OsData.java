/*
 * A mutable holder; each field stays null or false until a caller sets it.
 */
package data;

/**
 * Input of reports.OsInfo.
 */
public final class OsData {
    public String name;
    public String version;
    public String build;
    public String kernelVersion;
    public boolean rooted;
    public String rawDescription;
}
