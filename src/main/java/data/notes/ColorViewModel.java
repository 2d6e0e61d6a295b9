/*
 * Builds the notes database for the application, scoped to this view model's coroutine scope. It
 * wraps the database's DAO in a NotesRepository and exposes the repository's notes as LiveData.
 */
package data.notes;

import androidx.lifecycle.AndroidViewModel;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.LiveData;

import android.app.Application;

import com.simple.easycalc.decimal.calculator.database.NotesRoomDatabase;

public final class ColorViewModel extends AndroidViewModel {
    public final NotesRepository repository;
    public final LiveData notes;

    public ColorViewModel(Application application) {
        super(application);
        // The view model's own scope is passed in, so database work started here is tied to this
        // view model's lifetime.
        NoteDao noteDao = NotesRoomDatabase.Companion.getDatabase(application, ViewModelKt.getViewModelScope(this)).notesDao();
        this.repository = new NotesRepository(noteDao);
        this.notes = (LiveData) this.repository.notes;
    }
}
