package u1;

/** Label builders of the list rows: the builder's start, then the value, then the suffix. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String valueWithSuffix(String value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String countWithSuffix(String suffix, int count, StringBuilder builder) {
        // The count is appended as decimal digits: for example, 3 and " items" add "3 items" after
        // the builder's text.
        builder.append(count);
        builder.append(suffix);
        return builder.toString();
    }
}
