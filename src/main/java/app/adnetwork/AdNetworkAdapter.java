package app.adnetwork;

import ir.tapsell.plus.m_2;

/**
 * Base type whose class name AdNetworkRegistry maps to every ad network.
 */
public abstract class AdNetworkAdapter extends m_2 {
}
