package ir.tapsell.plus.model;

/**
 * Keys of the ad networks; tapsellId is the app id given to initialize. The others are set by the
 * embedding app before initialize (no server hands them in this build); a network without its key
 * is not set up.
 */
public class AdNetworksInfo {
    public String tapsellId;
    public String appLovinKey;
    public String mintegralAppId;
    public String mintegralApiKey;
    public String chartboostAppId;
    public String chartboostAppSignature;
}
