package data.notes;

import lifecycle.ViewModel;

import lifecycle.LifecycleScope;

import app.core.ObservedQuery;

import android.app.Application;

import com.simple.easycalc.decimal.calculator.database.NotesRoomDatabase;

/**
 * Exposes the notes query through a repository that sits on the shared notes database.
 */
public final class ColorViewModel extends ViewModel {
    public final NotesRepository repository;
    public final ObservedQuery notes;

    public ColorViewModel(Application application) {
        super();
        // The database is obtained with this model's own scope.
        NoteDao noteDao = NotesRoomDatabase.companion.getDatabase(application, LifecycleScope.viewModelScope(this)).noteDao();
        this.repository = new NotesRepository(noteDao);
        this.notes = (ObservedQuery) this.repository.notes;
    }
}
