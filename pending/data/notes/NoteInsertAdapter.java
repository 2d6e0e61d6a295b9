package data.notes;

public final class NoteInsertAdapter extends B0.c_2 {
    public final NotesDatabaseAccess database;

    public NoteInsertAdapter(NotesDatabaseAccess notesDatabaseAccess) {
        this.database = notesDatabaseAccess;
    }

    /**
     * Binds parameters 1 to 7 in the INSERT column order used by NoteQuery. Index 1 is noteId,
     * which the query maps from 0 to NULL.
     */
    @Override
    public final void a(J0.c_2 statement, Object object) {
        NoteEntity note = (NoteEntity) object;

        statement.c(1, note.noteId);
        String date = note.date;
        if (date == null) {
            statement.a(2);
        } else {
            statement.s(2, date);
        }

        String title = note.title;
        if (title == null) {
            statement.a(3);
        } else {
            statement.s(3, title);
        }
        String description = note.description;
        if (description == null) {
            statement.a(4);
        } else {
            statement.s(4, description);
        }
        String startColor = note.colorcode;
        if (startColor == null) {
            statement.a(5);
        } else {
            statement.s(5, startColor);
        }

        String imgpath = note.imgpath;
        if (imgpath == null) {
            statement.a(6);
        } else {
            statement.s(6, imgpath);
        }
        // items is stored as the text that the database converter produces. There is no null
        // branch, since the constructor requires items.
        statement.s(7, ((f1.f_2) this.database.converter).l(note.items));
    }
}
