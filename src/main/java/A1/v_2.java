package A1;

public final class v_2 {
    private v_2() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder l(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
