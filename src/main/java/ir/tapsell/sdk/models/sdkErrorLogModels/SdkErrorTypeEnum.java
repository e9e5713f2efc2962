package ir.tapsell.sdk.models.sdkErrorLogModels;

/**
 * The kind of an SDK error log (ErrorLogFactory).
 */
public enum SdkErrorTypeEnum {
    /**
     * The only kind; a log of any other type needs a new constant here.
     */
    EXCEPTION
}
