/*
 * Fluent builder for PurchaseRecord. Each setter stores one field and returns the same builder so
 * that calls chain. build passes the builder to the record's constructor, which reads the fields
 * back through the static getters. No field is required or checked. A builder can be reused, and
 * later builds see the latest values.
 */
package ir.tapsell.sdk.billing;

public class PurchaseRecordBuilder {
    /**
     * Stays 0 unless set. The number fields default to 0 and the String fields to null.
     */
    private long purchaseTime;
    private String packageName;
    private String productId;
    private int purchaseState;
    private String developerPayload;
    private String purchaseToken;
    private String title;
    private String price;
    private String type;
    /**
     * Store label. BillingManager fills it with its tag.
     */
    private String store;

    /**
     * Each call creates a new record from the current values. Because the record copies primitives
     * and immutable Strings, changing the builder afterward does not alter records already built.
     */
    public PurchaseRecord build() {
        return new PurchaseRecord(this);
    }

    public PurchaseRecordBuilder setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
        return this;
    }

    public PurchaseRecordBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public PurchaseRecordBuilder setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public PurchaseRecordBuilder setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
        return this;
    }

    public PurchaseRecordBuilder setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
        return this;
    }

    public PurchaseRecordBuilder setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
        return this;
    }

    public PurchaseRecordBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public PurchaseRecordBuilder setPrice(String price) {
        this.price = price;
        return this;
    }

    public PurchaseRecordBuilder setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Like every setter, it returns this, so one chain in BillingManager fills all ten fields
     * before build.
     */
    public PurchaseRecordBuilder setStore(String store) {
        this.store = store;
        return this;
    }


    /**
     * PurchaseRecord's constructor uses these static getters to read the builder's private fields.
     * Each one takes the builder as an argument instead of being an instance method.
     */
    public static long getPurchaseTime(PurchaseRecordBuilder builder) {
        return builder.purchaseTime;
    }

    public static String getPackageName(PurchaseRecordBuilder builder) {
        return builder.packageName;
    }

    public static String getProductId(PurchaseRecordBuilder builder) {
        return builder.productId;
    }

    public static int getPurchaseState(PurchaseRecordBuilder builder) {
        return builder.purchaseState;
    }

    public static String getDeveloperPayload(PurchaseRecordBuilder builder) {
        return builder.developerPayload;
    }

    public static String getPurchaseToken(PurchaseRecordBuilder builder) {
        return builder.purchaseToken;
    }

    public static String getTitle(PurchaseRecordBuilder builder) {
        return builder.title;
    }

    public static String getPrice(PurchaseRecordBuilder builder) {
        return builder.price;
    }

    public static String getType(PurchaseRecordBuilder builder) {
        return builder.type;
    }

    public static String getStore(PurchaseRecordBuilder builder) {
        return builder.store;
    }
}
