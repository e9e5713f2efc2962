package app.consent;

public final class ConsentUtils {
    private ConsentUtils() {
    }

    /** Appends both strings to the builder and returns its whole text. */
    public static String appendAll(StringBuilder builder, String first, String second) {
        // The builder itself is extended, and the returned text includes whatever it held before.
        return builder.append(first).append(second).toString();
    }
}
