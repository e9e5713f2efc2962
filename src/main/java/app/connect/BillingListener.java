package app.connect;

/**
 * Base of the billing listeners: purchaseListener is the object the listener reports for, and
 * a(int) receives a purchase's result code (0 when the purchase went through and verified).
 */
public class BillingListener {
    public final Object purchaseListener;

    public BillingListener(Object purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    /**
     * Does nothing here. Subclasses such as D.c act on the result code.
     */
    public void a(int response) {
    }
}
