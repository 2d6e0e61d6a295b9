/*
 * Room insert adapter for Notes: createQuery supplies the INSERT with seven placeholders, and bind
 * fills them from a NoteEntity in column order, turning the items list into text through the DAO's
 * converter.
 */
package data.notes;

import androidx.sqlite.SQLiteStatement;
import app.core2.BackPressAction;
import androidx.room.EntityInsertAdapter;

public final class NoteInsertAdapter extends EntityInsertAdapter {
    public final NotesDatabaseAccess database;

    public NoteInsertAdapter(NotesDatabaseAccess notesDatabaseAccess) {
        this.database = notesDatabaseAccess;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object object) {
        NoteEntity note = (NoteEntity) object;

        // An id of 0 becomes NULL through the nullif in the query.
        statement.bindLong(1, note.noteId);
        String date = note.date;
        // A null string is bound as SQL NULL rather than as text.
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
        String startColor = note.colorcode;
        if (startColor == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, startColor);
        }

        String imgpath = note.imgpath;
        if (imgpath == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, imgpath);
        }
        // The converter is read when binding, so it only has to exist by the first insert.
        statement.bindText(7, ((BackPressAction) this.database.converter).toJson2(note.items));
    }

    @Override
    public final String createQuery() {
        // OR IGNORE skips a row that breaks a constraint, such as one whose noteId already exists,
        // without raising an error, and the existing row stays unchanged.
        return "INSERT OR IGNORE INTO `Notes` (`noteId`,`date`,`title`,`description`,`colorcode`,`imgpath`,`items`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
