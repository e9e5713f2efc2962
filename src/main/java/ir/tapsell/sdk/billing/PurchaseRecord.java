package ir.tapsell.sdk.billing;

import json.JsonField;

/**
 * A single purchase merged with its SKU details. Every value comes from a PurchaseRecordBuilder,
 * and the record has no setters after construction.
 */
public class PurchaseRecord {
    @JsonField("purchaseTime")
    private long purchaseTime;
    @JsonField("packageName")
    private String packageName;
    @JsonField("productId")
    private String productId;
    @JsonField("purchaseState")
    private int purchaseState;
    @JsonField("developerPayload")
    private String developerPayload;
    @JsonField("purchaseToken")
    private String purchaseToken;
    @JsonField("title")
    private String title;
    @JsonField("price")
    private String price;
    @JsonField("type")
    private String type;
    @JsonField("store")
    private String store;


    /**
     * This copies every builder field. A field added to the builder is dropped unless it is also
     * copied here.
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
