package data.notes;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;

import com.example.todolistapp.Models.TodoListModel;

public final class NotesDeleteUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    public final int kind;

    public NotesDeleteUpdateAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object object) {
        int kind = this.kind;

        switch (kind) {
            case 0:
                // Only the id is bound, matching the single placeholder.
                statement.bindLong(1, ((NoteEntity) object).noteId);
                return;
            default:
                TodoListModel holder = (TodoListModel) object;

                String holderTitle = holder.title;
                if (holderTitle == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, holderTitle);
                }
                String itemDate = holder.date;
                if (itemDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, itemDate);
                }
                String itemTime = holder.time;
                if (itemTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, itemTime);
                }
                String itemDays = holder.days;
                if (itemDays == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, itemDays);
                }
                // isFinished is bound as its numeric value, and the two booleans become 1 or 0.
                statement.bindLong(5, holder.isFinished);
                statement.bindLong(6, holder.isChecked ? 1 : 0);
                statement.bindLong(7, holder.isDayWise ? 1 : 0);
                long itemId = holder.id;
                // The id goes to position 8 as the new value and to position 9 for the WHERE
                // clause, so the row keeps its id.
                statement.bindLong(8, itemId);
                statement.bindLong(9, itemId);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `Notes` WHERE `noteId` = ?";
            default:
                // OR ABORT makes a constraint conflict fail this statement with an error.
                return "UPDATE OR ABORT `TodoListModel` SET `title` = ?,`date` = ?,`time` = ?,`days` = ?,`isFinished` = ?,`isChecked` = ?,`isDayWise` = ?,`id` = ? WHERE `id` = ?";
        }
    }
}
