package app.list;

import androidx.recyclerview.widget.RecyclerView;

import store.ItemModel;

/**
 * One to-do row of the list: its item_todo binding.
 */
public final class ListItemHolder extends RecyclerView.ViewHolder {
    public final ItemModel binding;

    public ListItemHolder(ItemModel binding) {
        // The holder's item view is the binding's root, so both always refer to the same row view.
        super(binding.root);
        this.binding = binding;
    }
}
