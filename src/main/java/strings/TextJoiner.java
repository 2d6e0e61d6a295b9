package strings;

/** Joins the pieces of an edited number or expression. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Gives exactly the result of concat; a null piece becomes "null".
     */
    public static String join(String first, String second, String third) {
        return concat(first, second, third);
    }
}
