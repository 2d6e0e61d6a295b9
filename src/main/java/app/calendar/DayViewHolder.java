/*
 * Holds a list row's root view together with references to its MainListAdapter and its
 * MainActivity.
 */
package app.calendar;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MainListAdapter;

import android.view.View;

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

        // -1 until something assigns a real position.
        this.position = -1;
    }
}
