package commands;

import android.view.View;

/**
 * Stand-in for the accessibility dismiss command of Material's SwipeDismissBehavior (library
 * internals implemented by the tree's HistoryItemHolder): dismisses the view, true when it did.
 */
public interface ViewCommand {
    boolean dismissView(View view);
}
