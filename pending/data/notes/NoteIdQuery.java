package data.notes;

/**
 * Sets imgpath to NULL for one note and leaves the other columns untouched. An id with no row
 * changes nothing.
 */
public final class NoteIdQuery implements C5.l_2 {
    public final int noteId;

    public NoteIdQuery(int noteId) {
        this.noteId = noteId;
    }

    @Override
    public final Object i(Object transactionOwner) {
        try {
            int noteId = this.noteId;

            J0.c_2 statement = ((J0.a_2) transactionOwner).D("UPDATE Notes SET imgpath = NULL WHERE noteId = ?");
            long id = noteId;

            try {
                statement.c(1, id);
                statement.B();

            } finally {
                // Closes the statement whether or not the update succeeds.
                statement.close();
            }

            return p5.k_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
