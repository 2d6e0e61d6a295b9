/*
 * Holds a g_2 row binding in the same way as ItemHolder, with field a cast to LinearLayout serving
 * as the item view.
 */
package language.picker;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

import c1.g_2;

public final class SelectedLanguageHolder extends RecyclerView.ViewHolder {
    public final g_2 binding;

    public SelectedLanguageHolder(g_2 rowHolder) {
        super((LinearLayout) rowHolder.a);
        this.binding = rowHolder;
    }
}
