package adapter;

import A0.ToolsOptionC;

import data.notes.ItemNotesHeaderBinding;

import android.widget.LinearLayout;

/**
 * Holder for the notes header; keeps the adapter for its activity and click handling.
 */
public final class HeaderViewHolder extends ToolsOptionC {
    public final MainListAdapter adapter;
    public final ItemNotesHeaderBinding binding;

    public HeaderViewHolder(MainListAdapter mainListAdapter, ItemNotesHeaderBinding notesDatabaseAccess) {
        super((LinearLayout) notesDatabaseAccess.root);
        this.adapter = mainListAdapter;
        this.binding = notesDatabaseAccess;
    }
}
