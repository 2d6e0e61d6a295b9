/*
 * Keeps a BridgeWrapper row, whose root must be a LinearLayout, so ItemListAdapter can load an
 * image into its first view.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import a2.BridgeWrapper;

import android.widget.LinearLayout;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final BridgeWrapper binding;

    public FolderViewHolder(BridgeWrapper bridgeWrapper) {
        super((LinearLayout) bridgeWrapper.root);
        this.binding = bridgeWrapper;
    }
}
