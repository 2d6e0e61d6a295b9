package data.notes;

/**
 * Runs one write on the given connection: kind 0 inserts, 1 updates, and any other value deletes.
 * Every branch returns p5.k_2.a.
 */
public final class NoteQuery implements C5.l_2 {
    public final int kind;
    public final NotesDatabaseAccess database;
    public final NoteEntity note;

    public NoteQuery(NotesDatabaseAccess notesDatabaseAccess, NoteEntity note, int kind) {
        this.kind = kind;
        this.database = notesDatabaseAccess;
        this.note = note;
    }

    @Override
    public final Object i(Object transactionOwner) {

        int kind = this.kind;

        J0.a_2 connection = (J0.a_2) transactionOwner;

        switch (kind) {
            case 0:
                NoteInsertAdapter insert = (NoteInsertAdapter) this.database.insertAdapter;
                insert.getClass();
                D5.h_2.e(connection, "connection");
                NoteEntity note = this.note;
                J0.c_2 statement =
                        connection.D("INSERT OR IGNORE INTO `Notes` (`noteId`,`date`,`title`,`description`,`colorcode`,`imgpath`,`items`) VALUES (nullif(?, 0),?,?,?,?,?,?)");
                try {
                    insert.a(statement, note);
                    statement.B();
                } catch (Throwable throwable) {
                    // On failure the statement is closed with the error before it propagates. On
                    // success it is closed below.
                    try {
                        throw throwable;
                    } finally {
                        X5.k_2.e(statement, throwable);
                    }
                }

                X5.k_2.e(statement, null);

                return p5.k_2.a;

            case 1:
                ((NoteUpdateAdapter) this.database.updateAdapter).e(connection, this.note);
                return p5.k_2.a;

            default:
                ((NotesDeleteUpdateAdapter) this.database.deleteAdapter).e(connection,
                        this.note);
                return p5.k_2.a;
        }
    }
}
