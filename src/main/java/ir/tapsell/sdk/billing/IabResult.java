/*
 * Holds a billing response code and a readable message built from BillingManager's description of
 * that code, which is appended to any caller text.
 */
package ir.tapsell.sdk.billing;

public class IabResult {
    String message;
    int responseCode;

    public IabResult(int responseCode, String message) {
        this.responseCode = responseCode;
        // A null or blank message such as "  " gives the description alone; otherwise the result
        // reads "text (response: description)".
        if (message == null || message.trim().length() == 0) {
            this.message = BillingManager.getResponseDescription(responseCode);
        } else {
            this.message = message + " (response: " + BillingManager.getResponseDescription(responseCode) + ")";
        }
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return "TapsellIabResult: " + getMessage();
    }
}
