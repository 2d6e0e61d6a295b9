package widget;

/**
 * Stand-in for a page-change callback interface that the tree's app/core2/ListenerAdapter
 * implements (pager library internals): scroll, selection and scroll-state changes.
 */
public interface PageScrollListener {
    void onScrolled(int position, float offset);

    void onSelected(int position);

    void onStateChanged(int state);
}
