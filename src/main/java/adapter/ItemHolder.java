/*
 * Holds one RecyclerView row: the bridge's root LinearLayout becomes the item view, and the bridge
 * stays reachable for binding.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;
import a2.BridgeWrapper;

import android.widget.LinearLayout;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final BridgeWrapper bridge;

    public ItemHolder(BridgeWrapper bridge) {
        super((LinearLayout) bridge.root);
        this.bridge = bridge;
    }
}
