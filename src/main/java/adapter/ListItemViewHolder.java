/*
 * Wraps a DialogBinding for a RecyclerView row, using its LinearLayout root as the item view and
 * keeping the binding for later binds.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import g4.DialogBinding;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final DialogBinding binding;

    public ListItemViewHolder(DialogBinding dialogBinding) {
        super((LinearLayout) dialogBinding.root);
        this.binding = dialogBinding;
    }
}
