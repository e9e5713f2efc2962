package ads;

/**
 * Ad zones of the app's screens.
 */
public final class AdConfig {
    /** The main menu's standard banner zone. */
    public static String standardBannerZoneId = "YOUR_STANDARD_BANNER_ZONE_ID";

    /**
     * Not instantiable. The zone id is a static field that is read and set without an instance.
     */
    private AdConfig() {
    }
}
