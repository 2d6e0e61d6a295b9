package P4;

import a2.BridgeWrapper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one history row (expression and result) in MainListAdapter.
 */
public final class SpinnerViewHolder extends RecyclerView.ViewHolder {
    public final BridgeWrapper binding;

    public SpinnerViewHolder(BridgeWrapper binding) {
        super(binding.root);
        this.binding = binding;
    }

    /**
     * Returns RecyclerView.NO_POSITION while the row is being removed or the adapter data is
     * changing.
     */
    public final int position() {
        return getAdapterPosition();
    }
}
