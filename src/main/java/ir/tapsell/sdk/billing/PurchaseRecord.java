package ir.tapsell.sdk.billing;

/**
 * A single purchase merged with its SKU details. Every value comes from a PurchaseRecordBuilder,
 * and the record has no setters after construction.
 */
public class PurchaseRecord {
    @u0.b("purchaseTime")
    private long purchaseTime;
    @u0.b("packageName")
    private String packageName;
    @u0.b("productId")
    private String productId;
    @u0.b("purchaseState")
    private int purchaseState;
    @u0.b("developerPayload")
    private String developerPayload;
    @u0.b("purchaseToken")
    private String purchaseToken;
    @u0.b("title")
    private String title;
    @u0.b("price")
    private String price;
    @u0.b("type")
    private String type;
    @u0.b("store")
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
