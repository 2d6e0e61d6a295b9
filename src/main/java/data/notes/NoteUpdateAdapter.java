/*
 * Room update adapter for Notes: bind fills the eight placeholders of createQuery's UPDATE from a
 * NoteEntity, writing all seven columns and matching the row by noteId. It follows
 * NoteInsertAdapter's binding order and serializes items through the same converter.
 */
package data.notes;

import androidx.sqlite.SQLiteStatement;
import app.core2.BackPressAction;
import androidx.room.EntityDeleteOrUpdateAdapter;

public final class NoteUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    public final NotesDatabaseAccess database;

    public NoteUpdateAdapter(NotesDatabaseAccess notesDatabaseAccess) {
        this.database = notesDatabaseAccess;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object object) {

        NoteEntity note = (NoteEntity) object;
        // noteId is bound twice, here as the new value and at position 8 for the WHERE clause, so
        // the row keeps its id.
        statement.bindLong(1, note.noteId);
        String date = note.date;
        if (date == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, date);
        }
        String title = note.title;
        if (title == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, title);
        }

        String description = note.description;
        if (description == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, description);
        }
        String color = note.colorcode;
        if (color == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, color);
        }
        String colorcode = note.imgpath;
        if (colorcode == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, colorcode);
        }
        statement.bindText(7, ((BackPressAction) this.database.converter).toJson2(note.items));
        statement.bindLong(8, note.noteId);
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops this statement with an error on a constraint conflict; a noteId with no
        // row updates nothing.
        return "UPDATE OR ABORT `Notes` SET `noteId` = ?,`date` = ?,`title` = ?,`description` = ?,`colorcode` = ?,`imgpath` = ?,`items` = ? WHERE `noteId` = ?";
    }
}
