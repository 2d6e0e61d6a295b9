package data.notes;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The notes DAO that the repository reads the list through; NotesDatabaseAccess implements it, and
 * the writes go through NoteQuery.
 */
public interface NoteDao {
    /**
     * Returns a LiveData of the whole list. NotesRepository calls this once, in its constructor.
     */
    LiveData<List<NoteEntity>> getAllNotes();
}
