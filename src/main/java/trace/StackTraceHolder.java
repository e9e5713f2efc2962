package trace;

/**
 * The stack trace id the waterfall request carries when the server's settings ask for it.
 */
public final class StackTraceHolder {
    private static StackTraceHolder instance;
    /**
     * Null until someone sets it; access to it is not synchronized.
     */
    public String stackTrace;

    /**
     * Synchronized so that first calls racing on different threads get one instance.
     */
    public static synchronized StackTraceHolder getInstance() {
        if (instance == null) {
            instance = new StackTraceHolder();
        }
        return instance;
    }
}
