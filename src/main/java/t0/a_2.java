package t0;

/** Hash step of the notes' hashCode: adds a field's hash, then multiplies. */
public final class a_2 {
    private a_2() {
    }

    public static int d(int hash, int multiplier, Object value) {
        // For example, hash 1, multiplier 31 and a value hash of 5 give 186. value must be
        // non-null.
        return (hash + value.hashCode()) * multiplier;
    }
}
