package app.runtime;

public final class StringHelpers {
    private StringHelpers() {
    }

    /** A builder holding first followed by second. */
    public static StringBuilder builderOf(String first, String second) {
        // A null first throws NullPointerException in the constructor. A null second appends
        // "null".
        return new StringBuilder(first).append(second);
    }
}
