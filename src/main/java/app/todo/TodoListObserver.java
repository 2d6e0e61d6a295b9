/*
 * Keeps the main screen's list in step with the data it observes: each emitted list replaces the
 * activity's items, the adapter is told everything changed, and either the list or the empty
 * layout is shown. The adapter must be initialized before the first emission.
 */
package app.todo;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.popup.PrefsStore;

import com.example.todolistapp.Models.TodoListModel;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.todolistapp.Activitys.MainTodoListActivity;

import java.util.List;

public final class TodoListObserver implements Observer {
    public final MainTodoListActivity activity;

    public TodoListObserver(MainTodoListActivity mainTodoListActivity) {
        this.activity = mainTodoListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List<TodoListModel> list = (List) obj;
        int i = MainTodoListActivity.DEFAULT_INDEX;
        // A null and an empty list are handled alike: items are cleared and the list and empty
        // layout get the opposite visibilities of the non-empty case.
        if (list == null || list.isEmpty()) {
            this.activity.items.clear();
            PrefsStore itemAdapter = this.activity.adapter;
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
                ((RecyclerView) this.activity.getBinding().todoRecyclerView).setVisibility(8);
                ((LinearLayout) this.activity.getBinding().emptyLayout).setVisibility(0);
                return;
            }
            // Reached only when the adapter was never set; this throws
            // UninitializedPropertyAccessException instead of leaving stale rows on screen.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Clearing before addAll makes the new list replace the old contents rather than append to
        // them; a repeated emission of the same list leaves one copy.
        this.activity.items.clear();
        this.activity.items.addAll(list);
        PrefsStore itemAdapter2 = this.activity.adapter;
        if (itemAdapter2 != null) {
            itemAdapter2.notifyDataSetChanged();
            ((RecyclerView) this.activity.getBinding().todoRecyclerView).setVisibility(0);
            ((LinearLayout) this.activity.getBinding().emptyLayout).setVisibility(8);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
