package adapter;

import A0.ToolsOptionC;

import L3.CalSettingBinding;

import android.widget.LinearLayout;

/**
 * Holder for a note row; keeps the adapter so the click listener can use it.
 */
public final class DetailViewHolder extends ToolsOptionC {
    public final MainListAdapter adapter;
    public final CalSettingBinding binding;

    public DetailViewHolder(MainListAdapter mainListAdapter, CalSettingBinding calSettingBinding) {
        super((LinearLayout) calSettingBinding.root);
        this.adapter = mainListAdapter;
        this.binding = calSettingBinding;
    }
}
