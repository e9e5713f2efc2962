package com.bumptech.glide.load.data;

import java.util.HashMap;

import adnetwork.AdNetwork;
import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * Merged class. As the mediation's ad-network manager (ir.tapsell.plus.e_2.a()) it maps each
 * network to its instance; b_2 is the exception list ExceptionsPayload reads.
 */
public final class b {
    public final HashMap<AdNetworkEnum, AdNetwork> networks = new HashMap<>();
    public Object b_2;

    /** The registered network, or null when this app does not have it. */
    public final AdNetwork h(AdNetworkEnum name) {
        return networks.get(name);
    }
}
