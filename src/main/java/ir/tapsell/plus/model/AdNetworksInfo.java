package ir.tapsell.plus.model;

/**
 * Keys of the ad networks; tapsellId is the app id given to initialize. initialize hands the others
 * to the networks' SDKs; nothing in this build fetches them, so they stay null unless the app sets
 * them before initialize.
 */
public class AdNetworksInfo {
    public String tapsellId;
    /**
     * A key left null reaches the networks' SDKs as null; nothing here checks it.
     */
    public String appLovinKey;
    public String mintegralAppId;
    public String mintegralApiKey;
    public String chartboostAppId;
    public String chartboostAppSignature;
}
