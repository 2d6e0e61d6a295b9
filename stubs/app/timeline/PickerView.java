package app.timeline;

/**
 * Stand-in for the date picker library's wheel picker (library internals used by
 * app/timeline/SelectOnAnimationEnd): the selected index, the wrapping item list, and the
 * selection callback handed on to its listener.
 */
public class PickerView {
    /** Receives the picker's selection. */
    public interface OnItemSelectedListener {
        void onItemSelected(PickerView picker, int position, Object item);
    }

    public int selectedIndex;
    public CyclicList cyclicList = new CyclicList();
    public OnItemSelectedListener listener;

    public void onItemSelected(int position, Object item) {
        if (listener != null) {
            listener.onItemSelected(this, position, item);
        }
    }
}
