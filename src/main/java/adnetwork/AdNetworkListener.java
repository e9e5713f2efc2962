/*
 * Receives an AdNetworkError when an ad network operation fails.
 */
package adnetwork;

public abstract class AdNetworkListener {

    public abstract void onFailed(AdNetworkError adNetworkError);
}
