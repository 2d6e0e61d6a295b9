package data.notes;

public final class NoteUpdateAdapter extends B0.c_2 {
    public final NotesDatabaseAccess database;

    public NoteUpdateAdapter(NotesDatabaseAccess notesDatabaseAccess) {
        this.database = notesDatabaseAccess;
    }

    @Override
    public final void a(J0.c_2 statement, Object object) {

        NoteEntity note = (NoteEntity) object;
        // Parameter 1 writes noteId and parameter 8 matches it in WHERE, so this update never
        // changes the key.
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
        String color = note.colorcode;
        if (color == null) {
            statement.a(5);
        } else {
            statement.s(5, color);
        }
        // Despite the local name, this binds the imgpath column at index 6.
        String colorcode = note.imgpath;
        if (colorcode == null) {
            statement.a(6);
        } else {
            statement.s(6, colorcode);
        }
        statement.s(7, ((f1.f_2) this.database.converter).l(note.items));
        statement.c(8, note.noteId);
    }

    @Override
    public final String b() {
        // A note whose noteId has no row leaves the table unchanged.
        return "UPDATE OR ABORT `Notes` SET `noteId` = ?,`date` = ?,`title` = ?,`description` = ?,`colorcode` = ?,`imgpath` = ?,`items` = ? WHERE `noteId` = ?";
    }
}
