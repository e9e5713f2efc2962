/*
 * Holds known product details and owned purchases, each keyed by product id, and can list owned
 * ids of a given item type.
 */
package ir.tapsell.sdk.billing;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    /**
     * SerializedName keeps the m-prefixed JSON keys when Gson reads or writes the maps.
     */
    @SerializedName("mSkuMap")
    public Map<String, SkuDetails> skuMap = new HashMap();

    @SerializedName("mPurchaseMap")
    public Map<String, SkuPurchase> purchaseMap = new HashMap();

    /**
     * Scans only purchaseMap, not skuMap, so products that were never bought are left out; if no
     * purchase matches, the result is an empty list.
     */
    public List<String> getSkusByItemType(String itemType) {
        List<String> skuList = new ArrayList();
        for (SkuPurchase purchase: purchaseMap.values()) {
            if(purchase.getItemType().equals(itemType)) {
                skuList.add(purchase.getSku());
            }
        }
        return skuList;
    }

    /**
     * A second purchase with the same id replaces the first.
     */
    public void addPurchase(SkuPurchase skuPurchase) {
        purchaseMap.put(skuPurchase.getSku(),skuPurchase);
    }

    public void addSkuDetails(SkuDetails skuDetails) {
        skuMap.put(skuDetails.getSku(), skuDetails);
    }

    /**
     * A key that is present but mapped to null counts as absent.
     */
    public boolean hasSkuDetails(String sku) {
        return skuMap.containsKey(sku) && skuMap.get(sku) != null;
    }

    public boolean hasPurchase(String sku) {
        return purchaseMap.containsKey(sku) && purchaseMap.get(sku) != null;
    }
}
