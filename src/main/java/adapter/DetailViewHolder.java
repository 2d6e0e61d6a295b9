/*
 * Holds one note row's binding together with the owning MainListAdapter; the bind step reads that
 * adapter's callback through this holder.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import L3.CalSettingBinding;

import android.widget.LinearLayout;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final MainListAdapter adapter;
    public final CalSettingBinding binding;

    public DetailViewHolder(MainListAdapter mainListAdapter, CalSettingBinding calSettingBinding) {
        super((LinearLayout) calSettingBinding.root);
        this.adapter = mainListAdapter;
        this.binding = calSettingBinding;
    }
}
