/*
 * Wrapper for the uploaded purchases. Gson writes the list under the key "items", and
 * sendInventory does not send when the list is empty.
 */
package ir.tapsell.sdk.billing;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PurchaseList {
    @SerializedName("items")
    public List<PurchaseRecord> items = new ArrayList<>();

    public void addItem(PurchaseRecord item) {
        items.add(item);
    }

}
