/*
 * Immutable holder of nine values set once in the constructor: seven strings, a Formatter and an
 * int sortOrder. It has no methods, so any ordering by sortOrder or lookup by key is left to the
 * code that uses it.
 */
package json.model;

import app.window.Formatter;

public final class ConfigEntry {
    public final String unit;
    public final String hint;
    public final String format;
    public final String symbol;
    public final Formatter formatter;
    public final String label;
    public final String category;
    public final String key;
    public final int sortOrder;

    public ConfigEntry(String unit, String hint, String format, String symbol, Formatter formatter, String label, String category, String key, int sortOrder) {
        this.unit = unit;
        this.hint = hint;
        this.format = format;
        this.symbol = symbol;
        this.formatter = formatter;
        this.label = label;
        this.category = category;
        this.key = key;
        this.sortOrder = sortOrder;
    }
}
