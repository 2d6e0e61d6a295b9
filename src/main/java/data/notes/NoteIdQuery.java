/*
 * Clears the stored image path of one note. Run on a connection, it binds noteId into an UPDATE
 * that sets imgpath to NULL, steps the statement once and closes it even when binding or stepping
 * throws; an id with no row changes nothing.
 */
package data.notes;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoteIdQuery implements Function1 {
    public final int noteId;

    public NoteIdQuery(int noteId) {
        this.noteId = noteId;
    }

    @Override
    public final Object invoke(Object transactionOwner) {
        try {
            int noteId = this.noteId;

            SQLiteStatement statement = ((SQLiteConnection) transactionOwner).prepare("UPDATE Notes SET imgpath = NULL WHERE noteId = ?");
            long id = noteId;

            try {
                statement.bindLong(1, id);
                statement.step();

            } finally {
                statement.close();
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any error leaves through rethrow as the same throwable, not wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
