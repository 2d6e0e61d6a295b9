package dialog;

/** What a currency-picker option is closed through before its choice is applied. */
public interface OptionDialog {
    /**
     * Dismisses the picker; callers apply the chosen option only after this returns.
     */
    void close();
}
