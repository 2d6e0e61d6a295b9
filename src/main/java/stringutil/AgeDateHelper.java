package stringutil;

/** Joins a number's parts around a separator, e.g. "12", ".", "5". */
public final class AgeDateHelper {
    private AgeDateHelper() {
    }

    public static String joinWith(String first, String separator, String second) {
        // There is no trimming or check: for example, "12", "." and "5" give "12.5".
        return first + separator + second;
    }
}
