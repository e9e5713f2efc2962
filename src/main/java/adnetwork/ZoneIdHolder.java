/*
 * Holds a network-side zone id that is fixed at construction and exposed read-only.
 */
package adnetwork;

public abstract class ZoneIdHolder {

    private final String adNetworkZoneId;

    public ZoneIdHolder(String adNetworkZoneId) {
        this.adNetworkZoneId = adNetworkZoneId;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }
}
