package text;

/** Joins two texts (messages). */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second) {
        // A null piece shows up as "null" in the joined text.
        return first + second;
    }
}
