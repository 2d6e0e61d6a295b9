package callback;

/**
 * Told of the item tapped in a notes gallery list: an album or an image path.
 */
public interface OnItemSelectedListener {
    /**
     * The item arrives untyped; implementers cast it to whatever their list holds.
     */
    void onItemSelected(Object item);
}
