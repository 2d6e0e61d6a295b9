package n;

/**
 * Stand-in for AppCompat's package-private DropDownListView, as the default kind of
 * app/ui/listeners/SpinnerSelectionListener2 uses it: whether the list selection is hidden.
 */
public class s0_2 {
    public boolean listSelectionHidden;

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}
