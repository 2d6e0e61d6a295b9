package adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import data.notes.NoteEntity;

/**
 * Diff callback of the notes list: two rows are the same note when their ids match, and unchanged
 * when the notes are equal.
 */
public final class NoteItemCallback extends DiffUtil.ItemCallback<NoteEntity> {
    @Override
    public boolean areItemsTheSame(@NonNull NoteEntity oldItem, @NonNull NoteEntity newItem) {
        // Matching ids let DiffUtil treat an edited note as the same row, changed in place, rather
        // than a removal and an insert.
        return oldItem.noteId == newItem.noteId;
    }

    @Override
    public boolean areContentsTheSame(@NonNull NoteEntity oldItem, @NonNull NoteEntity newItem) {
        return oldItem.equals(newItem);
    }
}
