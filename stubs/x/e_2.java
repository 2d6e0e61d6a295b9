package x;

/**
 * Stand-in for the R8 enum-unboxing ordinal helper that app/ui/listeners/FragmentViewUtils calls
 * (fragment SpecialEffectsController state): an unboxed enum value is ordinal + 1 (0 stands for
 * null), so its ordinal is the value less one.
 */
public final class e_2 {
    private e_2() {
    }

    public static int c(int value) {
        return value - 1;
    }
}
