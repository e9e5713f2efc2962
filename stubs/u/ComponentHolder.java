package u;

/** Stand-in for the download library's config: connect and read timeouts in ms, 0 until set. */
public final class ComponentHolder {
    public static ComponentHolder instance;
    public int connectTimeout;
    public int readTimeout;
}
