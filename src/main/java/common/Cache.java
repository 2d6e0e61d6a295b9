package common;

import android.content.Context;

import androidx.room.Room;

import com.simple.easycalc.decimal.calculator.database.NotesRoomDatabase;

import kotlinx.coroutines.CoroutineScope;

/**
 * The companion of the notes database (NotesRoomDatabase.Companion, also held by the notes list as
 * MainActivity.Companion): builds the one database instance on first use.
 */
public final class Cache {
    public NotesRoomDatabase getDatabase(Context context, CoroutineScope scope) {
        NotesRoomDatabase instance = NotesRoomDatabase.INSTANCE;
        // Fast path without locking once the database is built.
        if (instance != null) {
            return instance;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both saw null build only one
            // database.
            if (NotesRoomDatabase.INSTANCE == null) {
                // The application context keeps the database from holding on to an activity.
                NotesRoomDatabase.INSTANCE = Room.databaseBuilder(context.getApplicationContext(), NotesRoomDatabase.class, "notes_database").build();
            }
            return NotesRoomDatabase.INSTANCE;
        }
    }
}
