package encoders;

import android.view.View;

/**
 * Stand-in for RecyclerView's ViewBoundsCheck callback (package-private in the real library;
 * implemented by the tree's HistoryItemHolder): the parent's start and end, a child by index and a
 * child's decorated start and end.
 */
public interface ExitListener {
    int getLayoutItemCount();

    View findViewByPosition(int index);

    int getUnusedOffset();

    int getDecoratedTop(View view);

    int getDecoratedBottom(View view);
}
