package strings;

/** Joins the pieces of an edited number. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        // A null piece shows up as the text "null" in the result.
        return first + second + third;
    }
}
