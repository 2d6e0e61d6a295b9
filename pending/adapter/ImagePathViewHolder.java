package adapter;

import A0.ToolsOptionC;

import a2.BridgeWrapper;

import android.widget.LinearLayout;

/**
 * Holder for an image-path row; keeps the adapter so binding can reach its activity.
 */
public final class ImagePathViewHolder extends ToolsOptionC {
    public final MainListAdapter adapter;
    public final BridgeWrapper binding;

    public ImagePathViewHolder(MainListAdapter mainListAdapter, BridgeWrapper bridgeWrapper) {
        super((LinearLayout) bridgeWrapper.root);
        this.adapter = mainListAdapter;
        this.binding = bridgeWrapper;
    }
}
