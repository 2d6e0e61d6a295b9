package app.calendar;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MainListAdapter;

import android.view.View;

/**
 * Holds the root view and its owning adapter and activity for one row.
 */
public final class DayViewHolder extends RecyclerView.ViewHolder {
    public final MainListAdapter adapter;
    public final View root;
    public final MainActivity fragment;
    public int position;

    public DayViewHolder(MainListAdapter adapter, View root, MainActivity fragment) {
        super(root);
        this.adapter = adapter;
        this.root = root;
        this.fragment = fragment;

        // The holder starts unbound: its adapter position is RecyclerView.NO_POSITION (-1).
    }
}
