package data.notes;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The notes repository: holds the DAO (the database access, whose database the note coroutines
 * write through) and the live list of all notes.
 */
public final class NotesRepository {
    public final NotesDatabaseAccess databaseAccess;
    public final LiveData<List<NoteEntity>> notes;

    public NotesRepository(NoteDao noteDao) {
        // Throws ClassCastException for any NoteDao that is not a NotesDatabaseAccess.
        this.databaseAccess = (NotesDatabaseAccess) noteDao;
        // Fetched once, so every observer of the repository shares this one LiveData.
        this.notes = noteDao.getAllNotes();
    }
}
