/*
 * Reports a purchase's outcome on the MainActivity held by its PurchaseClickListener: code 0
 * starts MainActivity2, and every other code shows a short toast.
 */
package D;

import android.content.Intent;
import android.widget.Toast;

import app.connect.BillingListener;

import com.belrerex.oneinch44.MainActivity;
import com.belrerex.oneinch44.MainActivity2;
import com.belrerex.oneinch44.PurchaseClickListener;

/** Purchase-finished listener: a verified purchase opens the download screen, anything else shows the failure toast. */
public final class c extends BillingListener {
    public c(PurchaseClickListener listener) {
        super(listener);
    }

    @Override
    public final void a(int response) {
        // The cast holds because the constructor only accepts a PurchaseClickListener.
        MainActivity activity = ((PurchaseClickListener) this.purchaseListener).activity;
        if (response == 0) {
            activity.startActivity(new Intent(activity, MainActivity2.class));
        } else {
            Toast.makeText(activity.getApplicationContext(), "پرداخت ناموفق بود.", Toast.LENGTH_SHORT).show();
        }
    }
}
