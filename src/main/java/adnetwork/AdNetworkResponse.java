package adnetwork;

/**
 * What a network's request filled with: its SDK's ad (or the ad's handler or view), kept in the
 * network's zoneHolders until the show.
 */
public final class AdNetworkResponse extends ActivityHolder {
    public final Object ad;

    public AdNetworkResponse(Object ad) {
        this.ad = ad;
    }

    /** The ad a show's response holds, or null when the response is not one of these. */
    public static Object adOf(ActivityHolder response) {
        // Gives null both for a null response and for any other ActivityHolder, so callers check
        // the ad's type rather than the response's.
        return response instanceof AdNetworkResponse ? ((AdNetworkResponse) response).ad : null;
    }
}
