/*
 * One purchase joined with its SKU details, made by passing a PurchaseRecordBuilder to the only
 * constructor. The SerializedName annotations fix the JSON keys Gson writes when the record is
 * uploaded.
 */
package ir.tapsell.sdk.billing;

import com.google.gson.annotations.SerializedName;

public class PurchaseRecord {
    @SerializedName("purchaseTime")
    private long purchaseTime;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("productId")
    private String productId;
    /**
     * purchaseState and purchaseTime are kept exactly as taken from the purchase, with no
     * conversion.
     */
    @SerializedName("purchaseState")
    private int purchaseState;
    @SerializedName("developerPayload")
    private String developerPayload;
    @SerializedName("purchaseToken")
    private String purchaseToken;
    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private String price;
    @SerializedName("type")
    private String type;
    /**
     * Holds the label of the BillingManager that built the record.
     */
    @SerializedName("store")
    private String store;


    /**
     * Copies each field through the builder's static getters. Fields never set on the builder
     * arrive as null, or 0 for the numeric ones.
     */
    public PurchaseRecord(PurchaseRecordBuilder builder){
        purchaseTime = PurchaseRecordBuilder.getPurchaseTime(builder);
        packageName = PurchaseRecordBuilder.getPackageName(builder);
        productId = PurchaseRecordBuilder.getProductId(builder);
        purchaseState = PurchaseRecordBuilder.getPurchaseState(builder);
        developerPayload = PurchaseRecordBuilder.getDeveloperPayload(builder);
        purchaseToken = PurchaseRecordBuilder.getPurchaseToken(builder);
        title = PurchaseRecordBuilder.getTitle(builder);
        price = PurchaseRecordBuilder.getPrice(builder);
        type = PurchaseRecordBuilder.getType(builder);
        store = PurchaseRecordBuilder.getStore(builder);
    }
}
