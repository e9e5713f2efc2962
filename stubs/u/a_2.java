package u;

/** Stand-in for the download library's config: connect (a) and read (b) timeouts in ms, 0 until set. */
public final class a_2 {
    public static a_2 f;
    public int a;
    public int b;
}
