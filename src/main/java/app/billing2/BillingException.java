/*
 * Checked exception that carries only a message string.
 */
package app.billing2;

public final class BillingException extends Exception {
    public BillingException(String message) {
        super(message);
    }
}
