package c0;

/**
 * Stand-in for the R8 enum-unboxing hashCode outline that app/ui/listeners/FragmentViewUtils
 * calls: an unboxed enum value hashes to the value itself.
 */
public final class j {
    private j() {
    }

    public static int M(int value) {
        return value;
    }
}
