/*
 * A recreated instance does not start the purchase again, and a failed send is reported as
 * RESULT_CANCELED with no data.
 */
package ir.myket.billingclient.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;

/** Stand-in for the store billing client's proxy activity: runs the store's BUY_INTENT and hands its result to billing_receiver. */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Parcelable buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            if (buyIntent instanceof PendingIntent) {
                startIntentSenderForResult(((PendingIntent) buyIntent).getIntentSender(), 1, new Intent(), 0, 0, 0);
            } else {
                startActivityForResult((Intent) buyIntent, 1);
            }
        } catch (IntentSender.SendIntentException e) {
            onActivityResult(1, RESULT_CANCELED, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultReceiver receiver = getIntent().getParcelableExtra("billing_receiver");
        receiver.send(resultCode, data == null ? null : data.getExtras());
        finish();
    }
}
