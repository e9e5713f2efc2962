package A0;

import java.security.GeneralSecurityException;

/**
 * Holds the strings SplashActivity reads through {@link #a(String)}. The app keeps them hidden
 * from a reader; this class hands back what it is given and decodes nothing.
 */
public final class b {
    /** Set by SplashActivity.strings; never read. */
    public static String b;
    /** The rewarded video zone SplashActivity requests. */
    public static String c;

    private b() {
    }

    public static String a(String value) throws GeneralSecurityException {
        return value;
    }
}
