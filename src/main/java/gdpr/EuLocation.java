/*
 * The three results an EU location check can give, unknown included.
 */
package gdpr;

public enum EuLocation {
    INSIDE_EU, OUTSIDE_EU, UNKNOWN_LOCATION
}
