package ir.tapsell.sdk.models.responseModels;

/**
 * An error answer of the SDK's servers.
 */
public class DefaultErrorModel {
    /**
     * Has no setter, so it stays null unless parsing fills it.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
