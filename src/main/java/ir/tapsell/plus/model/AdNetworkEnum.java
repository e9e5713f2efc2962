/*
 * The ad networks a waterfall entry, error or report can name.
 */
package ir.tapsell.plus.model;

public enum AdNetworkEnum {
    AD_MOB, APPLOVIN, CHARTBOOST, FACEBOOK, MINTEGRAL, TAPSELL, UNITY_ADS
}
