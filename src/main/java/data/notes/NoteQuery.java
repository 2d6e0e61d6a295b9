/*
 * Wraps one Notes write as a function for Room's blocking transaction helpers, with the adapters
 * taken from the DAO object. The insert branch prepares and steps its own statement using
 * NoteInsertAdapter's bind, while the update and delete branches hand the connection and the note
 * to their adapters.
 */
package data.notes;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one write on the given connection: kind 0 inserts, 1 updates, and any other value deletes.
 * Every branch returns Unit.INSTANCE.
 */
public final class NoteQuery implements Function1 {
    public final int kind;
    public final NotesDatabaseAccess database;
    public final NoteEntity note;

    public NoteQuery(NotesDatabaseAccess notesDatabaseAccess, NoteEntity note, int kind) {
        this.kind = kind;
        this.database = notesDatabaseAccess;
        this.note = note;
    }

    @Override
    public final Object invoke(Object transactionOwner) {

        int kind = this.kind;

        SQLiteConnection connection = (SQLiteConnection) transactionOwner;

        switch (kind) {
            case 0:
                NoteInsertAdapter insert = (NoteInsertAdapter) this.database.insertAdapter;
                insert.getClass();
                Intrinsics.checkNotNullParameter(connection, "connection");
                NoteEntity note = this.note;
                SQLiteStatement statement =
                        connection.prepare("INSERT OR IGNORE INTO `Notes` (`noteId`,`date`,`title`,`description`,`colorcode`,`imgpath`,`items`) VALUES (nullif(?, 0),?,?,?,?,?,?)");
                try {
                    insert.bind(statement, note);
                    statement.step();
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } finally {
                        AutoCloseableKt.closeFinally(statement, throwable);
                    }
                }

                AutoCloseableKt.closeFinally(statement, null);

                return Unit.INSTANCE;

            case 1:
                ((NoteUpdateAdapter) this.database.updateAdapter).handle(connection, this.note);
                return Unit.INSTANCE;

            default:
                ((NotesDeleteUpdateAdapter) this.database.deleteAdapter).handle(connection,
                        this.note);
                return Unit.INSTANCE;
        }
    }
}
