package n;

/**
 * Stand-in for AppCompat's ListPopupWindow as the default kind of
 * app/ui/listeners/SpinnerSelectionListener2 reads it: its package-private drop-down list field.
 */
public class D0_2 {
    public s0_2 n_3;
}
