/*
 * Builds a pre-roll VAST URL by placing the request id between fixed path segments.
 */
package ir.tapsell.sdk.network.preroll;

public abstract class PreRollUrls {

    public static String buildVastUrl(String requestId) {
        return "https://api.adsdk.example/v2/pre-roll/" + requestId + "/vast";
    }

}
