package theme;

/**
 * Layout of the theme colour grid: the number of swatches in a row.
 */
public final class ThemeSpec {
    public final int columns;

    public ThemeSpec(int columns) {
        // Not checked here: a value below one reaches the grid unchanged.
        this.columns = columns;
    }
}
