/*
 * Holds the notes header binding plus the owning MainListAdapter, whose activity supplies the
 * saved color and which the header's click listener receives.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import data.notes.ItemNotesHeaderBinding;

import android.widget.LinearLayout;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final MainListAdapter adapter;
    public final ItemNotesHeaderBinding binding;

    public HeaderViewHolder(MainListAdapter mainListAdapter, ItemNotesHeaderBinding notesDatabaseAccess) {
        super((LinearLayout) notesDatabaseAccess.root);
        this.adapter = mainListAdapter;
        this.binding = notesDatabaseAccess;
    }
}
