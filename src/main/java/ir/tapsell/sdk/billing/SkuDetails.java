/*
 * Parses one product entry from a store's JSON string and keeps the raw JSON along with the fields
 * it reads.
 */
package ir.tapsell.sdk.billing;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class SkuDetails {
    @SerializedName("mDescription")
    String description;
    @SerializedName("mItemType")
    String itemType;
    @SerializedName("mJson")
    String json;
    @SerializedName("mPrice")
    String price;
    @SerializedName("mSku")
    String sku;
    @SerializedName("mTitle")
    String title;
    @SerializedName("mType")
    String type;

    /**
     * Throws JSONException if the text is not a JSON object. A missing field becomes an empty
     * string through optString, so that field is never null.
     */
    public SkuDetails(String itemType, String jsonDetails) throws JSONException {
        this.itemType = itemType;
        // The raw JSON is kept whole so that toString can print it unchanged.
        this.json = jsonDetails;
        JSONObject object = new JSONObject(this.json);
        this.sku = object.optString("productId");
        this.type = object.optString("type");
        this.price = object.optString("price");
        this.title = object.optString("title");
        this.description = object.optString("description");
    }

    public String getSku() {
        return this.sku;
    }

    @Override
    public String toString() {
        return "TapsellSkuDetails:" + this.json;
    }
}
