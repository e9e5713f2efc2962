package ir.tapsell.plus.model;

/**
 * Why the mediation could not initialize, handed to the init listener.
 */
public class AdNetworkError {
    private final String errorMessage;

    /**
     * This is not adnetwork.AdNetworkError, which the network listeners report per zone.
     */
    public AdNetworkError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
