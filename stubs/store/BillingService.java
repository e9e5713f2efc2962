package store;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app store's billing service (ir.mservices.market, action
 * ir.mservices.market.InAppBillingService.BIND): it answers as for a user who has paid for nothing
 * (a buy intent is refused with 1, user canceled; no purchases, no SKU details).
 */
public class BillingService extends Service {
    /** Answers a test sets by method name (e.g. "getBuyIntent", "getPurchases"), in place of the unpaid ones. */
    public static final Map<String, Bundle> answers = new ConcurrentHashMap<>();

    private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {
        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return 0;
        }

        @Override
        public Bundle getPurchaseConfig(int apiVersion) {
            return answer("getPurchaseConfig", new Bundle());
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            return answer("getBuyIntent", code(1));
        }

        @Override
        public Bundle getBuyIntentV2(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            return answer("getBuyIntentV2", code(1));
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
            return answer("getSkuDetails", code(0, "DETAILS_LIST"));
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            return answer("getPurchases", code(0, "INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST"));
        }
    };

    static Bundle code(int response, String... emptyLists) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", response);
        for (String list : emptyLists) {
            bundle.putStringArrayList(list, new ArrayList<>());
        }
        return bundle;
    }

    static Bundle answer(String method, Bundle unpaid) {
        Bundle set = answers.get(method);
        return set != null ? set : unpaid;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }
}
