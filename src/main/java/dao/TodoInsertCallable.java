package dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.example.todolistapp.Models.TodoListModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A to-do query on one connection: kind 0 reads the row with the given id (or null), any other
 * kind reads every row.
 */
public final class TodoInsertCallable implements Function1<SQLiteConnection, Object> {
    public final long id;
    public final int kind;

    public TodoInsertCallable(long id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        SQLiteStatement statement;
        switch (this.kind) {
            case 0:
                statement = connection.prepare("SELECT * FROM TodoListModel WHERE id = ?");
                // Parameter indices start at 1, so 1 is the single ? in the WHERE clause.
                statement.bindLong(1, this.id);
                break;
            default:
                statement = connection.prepare("SELECT * FROM TodoListModel");
                break;
        }
        try {
            List<TodoListModel> rows = new ArrayList<>();
            while (statement.step()) {
                rows.add(read(statement));
            }
            // For kind 0 an empty result yields null rather than an exception; if several rows
            // matched, only the first would be returned.
            if (this.kind == 0) {
                return rows.isEmpty() ? null : rows.get(0);
            }
            return rows;
        } finally {
            statement.close();
        }
    }

    private static TodoListModel read(SQLiteStatement statement) {
        // Columns are found by name, so their order in the table does not matter; the 0/1 integer
        // columns become booleans by comparing with 0.
        List<String> names = statement.getColumnNames();
        return new TodoListModel(statement.getText(names.indexOf("title")), statement.getText(names.indexOf("date")),
                statement.getText(names.indexOf("time")), statement.getText(names.indexOf("days")),
                (int) statement.getLong(names.indexOf("isFinished")), statement.getLong(names.indexOf("isChecked")) != 0,
                statement.getLong(names.indexOf("isDayWise")) != 0, statement.getLong(names.indexOf("id")));
    }
}
