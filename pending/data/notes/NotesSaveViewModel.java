package data.notes;

import android.app.Application;

import com.simple.easycalc.decimal.calculator.database.NotesRoomDatabase;

import m0.S_2;

public final class NotesSaveViewModel extends m0.a_2 {
    public final NotesRepository repository;

    public NotesSaveViewModel(Application application) {
        super();
        D5.h_2.e(application, "application");
        // The repository wraps the DAO from the application-wide notes database. application must
        // not be null.
        NotesDatabaseAccess dao = NotesRoomDatabase.Companion.getDatabase(application, S_2.g(this))
                .notesDao();
        this.repository = new NotesRepository(dao);
    }
}
