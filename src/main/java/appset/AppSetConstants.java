/*
 * Holds DEFAULT_FLAGS, a constant set to 0 in the static initializer.
 */
package appset;

public abstract class AppSetConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        AppSetConstants.class.getClassLoader();
    }
}
