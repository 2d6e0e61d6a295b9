package util;

/** Joins two texts (e.g. the package name and ".provider"). */
public final class AgeDateHelper {
    private AgeDateHelper() {
    }

    public static String concat(String first, String second) {
        // A null piece shows up as "null" in the joined text.
        return first + second;
    }
}
