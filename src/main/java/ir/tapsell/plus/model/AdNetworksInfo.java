package ir.tapsell.plus.model;

/**
 * Keys of the ad networks; tapsellId is the app id given to initialize.
 */
public class AdNetworksInfo {
    public String tapsellId;
}
