/*
 * Parses a purchase data JSON string once, at construction, and keeps it alongside the item type
 * the caller passes. Only the sku, package name and item type have getters.
 */
package ir.tapsell.sdk.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One owned item as the store's getPurchases reports it (its purchase data JSON); the signature is
 * not checked here.
 */
public class SkuPurchase {
    private final String itemType;
    private final String sku;
    long purchaseTime;
    String packageName;
    int purchaseState;
    String developerPayload;
    String purchaseToken;

    public SkuPurchase(String itemType, String json, String signature) throws JSONException {
        // Only a string that is not a JSON object throws JSONException. Missing keys do not throw,
        // because optString yields "" and optLong and optInt yield 0.
        JSONObject object = new JSONObject(json);
        this.itemType = itemType;
        this.sku = object.optString("productId");
        this.purchaseTime = object.optLong("purchaseTime");
        this.packageName = object.optString("packageName");
        this.purchaseState = object.optInt("purchaseState");
        this.developerPayload = object.optString("developerPayload");
        this.purchaseToken = object.optString("purchaseToken");
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }

    public String getPackageName() {
        return packageName;
    }
}
