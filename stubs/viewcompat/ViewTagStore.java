package viewcompat;

import java.util.WeakHashMap;

/**
 * Stand-in for ViewCompat's static per-view map (private in androidx.core) that the tree's
 * HistoryItemHolder reads to make sure ViewCompat is loaded.
 */
public final class ViewTagStore {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
