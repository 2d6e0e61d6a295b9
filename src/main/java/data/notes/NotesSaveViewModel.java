package data.notes;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import com.simple.easycalc.decimal.calculator.database.NotesRoomDatabase;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

public final class NotesSaveViewModel extends AndroidViewModel {
    public final NotesRepository repository;

    public NotesSaveViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The repository wraps the DAO from the application-wide notes database. application must
        // not be null.
        NotesDatabaseAccess dao = NotesRoomDatabase.Companion.getDatabase(application, ViewModelKt.getViewModelScope(this))
                .notesDao();
        this.repository = new NotesRepository(dao);
    }

    /** Deletes the note (NoteQuery kind 2); blocking, so callers run it off the main thread. */
    public final void deleteNote(NoteEntity note) {
        NotesDatabaseAccess access = this.repository.databaseAccess;
        DBUtil.performBlocking((RoomDatabase) access.database, false, true, new NoteQuery(access, note, 2));
    }

    /** Writes the note's new values over its row (NoteQuery kind 1); blocking, like deleteNote. */
    public final void updateNote(NoteEntity note) {
        NotesDatabaseAccess access = this.repository.databaseAccess;
        DBUtil.performBlocking((RoomDatabase) access.database, false, true, new NoteQuery(access, note, 1));
    }
}
