package dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.example.todolistapp.Models.TodoListModel;

import data.notes.NotesDeleteUpdateAdapter;

/**
 * The to-do DAO, in the shape of Room's generated ones: db is the to-do database, the update
 * adapter is NotesDeleteUpdateAdapter kind 1, and the queries are TodoInsertCallable /
 * TodoUpdateCallable.
 */
public final class BridgeWrapper {
    public final RoomDatabase db;
    public final NotesDeleteUpdateAdapter updateAdapter = new NotesDeleteUpdateAdapter(1);

    public BridgeWrapper(RoomDatabase db) {
        this.db = db;
    }

    /** The to-do with this id, or null; blocking, so callers run it off the main thread. */
    public TodoListModel getTodoById(Long id) {
        // Runs read-only and outside a transaction. A null id throws NullPointerException when it
        // is unboxed.
        return (TodoListModel) DBUtil.performBlocking(this.db, true, false, new TodoInsertCallable(id, 0));
    }

    /** Deletes the to-do with this id; blocking. */
    public void deleteById(long id) {
        // Runs as a write inside a transaction. A missing id deletes nothing and raises no error.
        DBUtil.performBlocking(this.db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM TodoListModel WHERE id = ?");
            try {
                statement.bindLong(1, id);
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }
}
