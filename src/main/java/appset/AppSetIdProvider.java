package appset;

/**
 * Holds the app-set id of the last successful fetch (helpers.AppSetIdFetcher); null until then.
 */
public final class AppSetIdProvider {
    public static final AppSetIdProvider INSTANCE = new AppSetIdProvider();
    /**
     * Volatile, so a value written by the fetch's thread is seen by readers on other threads.
     */
    public volatile String appSetId;

    public static AppSetIdProvider getInstance() {
        return INSTANCE;
    }
}
