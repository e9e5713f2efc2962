/*
 * A checked exception that carries an IabResult. Every constructor funnels into the last one,
 * which takes the result's message as the exception message and keeps the result.
 */
package ir.tapsell.sdk.billing;

public class BillingException extends Exception{

    /**
     * InventoryRefreshTask reads this to log the failure message.
     */
    IabResult error;

    public BillingException(int response, String message) {
        this(new IabResult(response, message));
    }

    public BillingException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    public BillingException(IabResult r) {
        this(r, null);
    }

    public BillingException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        error = r;
    }

}
