package data.notes;

import com.example.todolistapp.Models.TodoListModel;

public final class NotesDeleteUpdateAdapter extends B0.c_2 {
    public final int kind;

    public NotesDeleteUpdateAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(J0.c_2 statement, Object object) {
        int kind = this.kind;

        switch (kind) {
            case 0:
                statement.c(1, ((NoteEntity) object).noteId);
                return;
            default:
                TodoListModel holder = (TodoListModel) object;

                String holderTitle = holder.title;
                if (holderTitle == null) {
                    statement.a(1);
                } else {
                    statement.s(1, holderTitle);
                }
                String itemDate = holder.date;
                if (itemDate == null) {
                    statement.a(2);
                } else {
                    statement.s(2, itemDate);
                }
                String itemTime = holder.time;
                if (itemTime == null) {
                    statement.a(3);
                } else {
                    statement.s(3, itemTime);
                }
                String itemDays = holder.days;
                if (itemDays == null) {
                    statement.a(4);
                } else {
                    statement.s(4, itemDays);
                }
                statement.c(5, holder.isFinished);
                // Booleans are stored as 1 or 0.
                statement.c(6, holder.isChecked ? 1 : 0);
                statement.c(7, holder.isDayWise ? 1 : 0);
                long itemId = holder.id;
                // id is bound twice, once as the new value and once in WHERE, so the row keeps its
                // id.
                statement.c(8, itemId);
                statement.c(9, itemId);
                return;
        }
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `Notes` WHERE `noteId` = ?";
            default:
                // OR ABORT stops this statement on a constraint conflict.
                return "UPDATE OR ABORT `TodoListModel` SET `title` = ?,`date` = ?,`time` = ?,`days` = ?,`isFinished` = ?,`isChecked` = ?,`isDayWise` = ?,`id` = ? WHERE `id` = ?";
        }
    }
}
