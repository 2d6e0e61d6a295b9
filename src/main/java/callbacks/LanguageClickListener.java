package callbacks;

/**
 * Told of the row chosen in the language list (also imported as app.core.LanguageClickListener);
 * -1 when the selection was cleared.
 */
public interface LanguageClickListener {
    /**
     * Implementers must check for -1 before using position as an index.
     */
    void onSelected(int position);
}
