/*
 * Lazily created singleton holding two fixed string-to-EuLocation entries.
 */
package app.registry;

import java.util.HashMap;

import gdpr.EuLocation;

/**
 * Maps the stored location strings back to their EuLocation.
 */
public final class LocationRegistry {
    private static LocationRegistry instance;
    public final HashMap<String, EuLocation> locations = new HashMap<>();

    private LocationRegistry() {
        locations.put("GDPR_EU", EuLocation.INSIDE_EU);
        locations.put("GDPR_OUTSIDE_EU", EuLocation.OUTSIDE_EU);
    }

    /**
     * Synchronized so concurrent first calls create only one instance; a string that is not one of
     * the keys gets null from the map.
     */
    public static synchronized LocationRegistry getInstance() {
        if (instance == null) {
            instance = new LocationRegistry();
        }
        return instance;
    }
}
