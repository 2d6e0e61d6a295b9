package S;

import java.util.WeakHashMap;

/**
 * Stand-in for ViewCompat's static per-view map (androidx.core internals; private in the real
 * class) that the library copies (ButtonBackground, ListenerAdapter, HistoryItemHolder, DayAdapter)
 * read to make sure ViewCompat is loaded.
 */
public final class I {
    public static final WeakHashMap a = new WeakHashMap();
}
