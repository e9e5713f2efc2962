/*
 * Consent states; approved is the only one declared.
 */
package gdpr;

public enum GdprStatus {
    GDPR_APPROVED
}
