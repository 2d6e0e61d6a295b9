package app.calendar;

import recycler.BaseViewHolder;

import adapter.MainListAdapter;

import android.view.View;

/**
 * Holds the root view and its owning adapter and activity for one row.
 */
public final class DayViewHolder extends BaseViewHolder {
    public final MainListAdapter adapter;
    public final View root;
    public final MainActivity fragment;

    public DayViewHolder(MainListAdapter adapter, View root, MainActivity fragment) {
        this.adapter = adapter;
        this.root = root;
        this.fragment = fragment;

        // -1 means the holder is not yet bound to any adapter position.
        this.position = -1;
    }
}
