package A1;

public final class StringHelpers {
    private StringHelpers() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder builderOf(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
