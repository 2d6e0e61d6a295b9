/*
 * Keeps an image row's binding and owning MainListAdapter; binding reads that adapter's activity
 * for the Glide load and hands the adapter to the click listener.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import a2.BridgeWrapper;

import android.widget.LinearLayout;

public final class ImagePathViewHolder extends RecyclerView.ViewHolder {
    public final MainListAdapter adapter;
    public final BridgeWrapper binding;

    public ImagePathViewHolder(MainListAdapter mainListAdapter, BridgeWrapper bridgeWrapper) {
        super((LinearLayout) bridgeWrapper.root);
        this.adapter = mainListAdapter;
        this.binding = bridgeWrapper;
    }
}
