package ir.tapsell.sdk.billing;

import org.json.JSONException;
import org.json.JSONObject;

import json.JsonField;

public class SkuDetails {
    @JsonField("mDescription")
    String description;
    @JsonField("mItemType")
    String itemType;
    @JsonField("mJson")
    String json;
    @JsonField("mPrice")
    String price;
    @JsonField("mSku")
    String sku;
    @JsonField("mTitle")
    String title;
    @JsonField("mType")
    String type;

    /**
     * Throws JSONException if the text is not a JSON object. Missing fields become empty strings
     * because optString is used. The raw text is kept for toString.
     */
    public SkuDetails(String itemType, String jsonDetails) throws JSONException {
        this.itemType = itemType;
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
