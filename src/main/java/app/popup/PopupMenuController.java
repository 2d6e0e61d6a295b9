/*
 * Carries out one popup choice for a to-do row. close() takes the holder's current adapter
 * position, reads that to-do from the adapter's shared items list, and then acts on it. Mode 0
 * opens the edit screen with the to-do's id. Any other mode deletes the to-do from the database
 * and drops its saved check state. The adapter supplies the context, the list and the preference
 * editor.
 */
package app.popup;

import android.content.Intent;

import app.list.ListItemHolder;

import com.example.todolistapp.Activitys.EdtTodoListActivity;
import com.example.todolistapp.DataBase.AppDatabase;
import com.example.todolistapp.Models.TodoListModel;

/**
 * One choice of a to-do row's popup menu: mode 0 opens the to-do in the edit screen, mode 1
 * deletes it (the list follows the table).
 */
public final class PopupMenuController {
    public final PrefsStore store;
    public final ListItemHolder holder;
    public final int mode;

    public PopupMenuController(PrefsStore store, ListItemHolder holder, int mode) {
        this.store = store;
        this.holder = holder;
        this.mode = mode;
    }

    public void close() {
        int position = this.holder.getBindingAdapterPosition();
        // A holder no longer bound to the adapter reports a negative position, and the upper bound
        // catches a list that shrank after the menu opened; either way nothing happens.
        if (position < 0 || position >= this.store.items.size()) {
            return;
        }
        TodoListModel todo = (TodoListModel) this.store.items.get(position);
        switch (this.mode) {
            case 0:
                Intent intent = new Intent(this.store.activity, EdtTodoListActivity.class);
                intent.putExtra("taskId", todo.id);
                this.store.activity.startActivity(intent);
                return;
            default:
                AppDatabase database = AppDatabase.getDatabase(this.store.activity);
                new Thread(() -> database.todoDao().deleteById(todo.id)).start();
                // The key is the id as text, as onBindViewHolder reads it. The key goes even while
                // the delete thread may still be running.
                this.store.editor.remove(String.valueOf(todo.id)).apply();
        }
    }
}
