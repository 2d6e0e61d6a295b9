package model;

/**
 * One row of the calculator's history table: the expression typed, its result and when it was
 * calculated.
 */
public final class HistoryItem {
    public int id;
    public String input;
    public String result;
    /**
     * Held as text, not as a number or date.
     */
    public String timestamp;
}
