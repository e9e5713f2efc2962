package ir.myket.billingclient.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import app.billing.SetupFinishedNotifier;
import app.billing2.BillingLogger;
import app.connect.BillingListener;

import com.belrerex.oneinch44.MainActivity;

/**
 * Stand-in for the store billing client's base of the in-app billing flow: setup state (b), logger
 * (e), item type (f), purchase listener (g) and the purchase-result receiver (h), which ends the
 * operation and passes 0 on only when the purchase data's signature verifies with the public key.
 */
public abstract class a_2 {
    public boolean b;
    public final BillingLogger e;
    public String f;
    public BillingListener g;
    public final ResultReceiver h = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle data) {
            c(resultCode, data);
        }
    };
    private final String publicKey;

    /** The market id and bind address are the store's; startSetup binds with them. */
    public a_2(BillingLogger e, String marketId, String bindAddress, String publicKey) {
        this.e = e;
        this.publicKey = publicKey;
    }

    public abstract void a();

    public abstract void d(String packageName, SetupFinishedNotifier notifier);

    public abstract void e(Context context, MainActivity activity, BillingListener listener);

    /** The bundle's RESPONSE_CODE (Integer or Long); a missing one means 0 (OK). */
    public int b(Bundle bundle) {
        Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
        return code == null ? 0 : ((Number) code).intValue();
    }

    final void c(int resultCode, Bundle data) {
        a();
        int code = resultCode != Activity.RESULT_OK ? -1005 : data == null ? -1002 : b(data);
        if (code == 0 && !verify(data.getString("INAPP_PURCHASE_DATA"), data.getString("INAPP_DATA_SIGNATURE"))) {
            this.e.logError("Purchase signature verification FAILED.");
            code = -1003;
        }
        BillingListener listener = this.g;
        this.g = null;
        if (listener != null) {
            listener.a(code);
        }
    }

    private boolean verify(String purchaseData, String signature) {
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(this.publicKey, Base64.DEFAULT))));
            verifier.update(purchaseData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            // a key or signature that does not decode, or missing purchase data, never verifies
            return false;
        }
    }
}
