/*
 * Abstract base type for ad network adapters that adds nothing to MediationHelper.
 */
package app.adnetwork;

import ir.tapsell.plus.MediationHelper;

public abstract class AdNetworkAdapter extends MediationHelper {
}
