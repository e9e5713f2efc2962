/*
 * A lazily created singleton that maps each supported ad network to an adapter class name. Every
 * listed network maps to the AdNetworkAdapter class name. adapterRegistry is a separate static map
 * that consent storage walks.
 */
package app.consent;

import app.adnetwork.AdNetworkAdapter;

import ir.tapsell.plus.model.AdNetworkEnum;

import java.util.HashMap;

public final class AdNetworkRegistry {
    public static volatile AdNetworkRegistry instance;
    public static final HashMap<Object, Object> adapterRegistry = new HashMap<>();
    public static final HashMap<AdNetworkEnum, String> adapterClassNames = new HashMap<>();

    /**
     * Both maps are static, so this constructor fills the shared name map. getInstance runs it at
     * most once, and a repeated put for a key would only overwrite that key.
     */
    public AdNetworkRegistry() {
        HashMap<AdNetworkEnum, String> hashMap = adapterClassNames;
        AdNetworkEnum adNetworkEnum = AdNetworkEnum.AD_MOB;
        Class<AdNetworkAdapter> cls = AdNetworkAdapter.class;
        hashMap.put(adNetworkEnum, cls.getName());
        hashMap.put(AdNetworkEnum.APPLOVIN, cls.getName());
        hashMap.put(AdNetworkEnum.CHARTBOOST, cls.getName());
        hashMap.put(AdNetworkEnum.FACEBOOK, cls.getName());
        hashMap.put(AdNetworkEnum.MINTEGRAL, cls.getName());
        hashMap.put(AdNetworkEnum.TAPSELL, cls.getName());
        hashMap.put(AdNetworkEnum.UNITY_ADS, cls.getName());
    }

    /**
     * This is double-checked locking. The volatile field lets the first, unlocked check see a
     * fully built instance, and the second check inside the lock stops two threads from both
     * constructing one.
     */
    public static AdNetworkRegistry getInstance() {
        if (instance == null) {
            synchronized (AdNetworkRegistry.class) {
                if (instance == null) {
                    instance = new AdNetworkRegistry();
                }
            }
        }
        return instance;
    }
}
