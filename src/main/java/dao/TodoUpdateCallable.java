/*
 * Performs one to-do write on a Room connection. Mode 0 inserts the model with a prepared
 * statement and then reads back the row id SQLite assigned. Any other mode hands the model to the
 * DAO's shared update adapter and returns its result. Statements are closed in finally blocks, so
 * a failing step still releases them.
 */
package dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.example.todolistapp.Models.TodoListModel;

import kotlin.jvm.functions.Function1;

/**
 * A to-do write on one connection: mode 0 inserts the to-do and returns its new id, mode 1 updates
 * its row through the DAO's update adapter and returns the changed row count.
 */
public final class TodoUpdateCallable implements Function1<SQLiteConnection, Object> {
    public final BridgeWrapper dao;
    public final TodoListModel todo;
    public final int mode;

    public TodoUpdateCallable(BridgeWrapper dao, TodoListModel todo, int mode) {
        this.dao = dao;
        this.todo = todo;
        this.mode = mode;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (this.mode) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL, letting the database assign one, while
                // a nonzero id is inserted as given; OR ABORT makes a conflicting insert fail the
                // statement.
                SQLiteStatement statement = connection.prepare("INSERT OR ABORT INTO `TodoListModel` (`title`,`date`,`time`,`days`,`isFinished`,`isChecked`,`isDayWise`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))");
                try {
                    statement.bindText(1, this.todo.title);
                    statement.bindText(2, this.todo.date);
                    statement.bindText(3, this.todo.time);
                    statement.bindText(4, this.todo.days);
                    statement.bindLong(5, this.todo.isFinished);
                    statement.bindLong(6, this.todo.isChecked ? 1 : 0);
                    statement.bindLong(7, this.todo.isDayWise ? 1 : 0);
                    statement.bindLong(8, this.todo.id);
                    statement.step();
                } finally {
                    statement.close();
                }
                // last_insert_rowid() is tracked per connection, so it must run on this same
                // connection right after the insert; it returns, for example, 5 when the new row
                // got rowid 5.
                SQLiteStatement lastId = connection.prepare("SELECT last_insert_rowid()");
                try {
                    lastId.step();
                    return lastId.getLong(0);
                } finally {
                    lastId.close();
                }
            default:
                return this.dao.updateAdapter.handle(connection, this.todo);
        }
    }
}
