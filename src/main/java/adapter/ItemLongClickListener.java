/*
 * Long-click listener bound to one note row; returning true tells Android the long press was
 * consumed.
 */
package adapter;

import android.view.View;

import data.notes.NoteEntity;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final NoteEntity note;

    public ItemLongClickListener(NoteEntity noteEntity) {
        this.note = noteEntity;
    }

    @Override
    public final boolean onLongClick(View view) {
        String.valueOf(this.note.noteId);
        return true;
    }
}
