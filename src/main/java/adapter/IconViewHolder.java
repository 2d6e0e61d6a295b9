/*
 * Wraps one color swatch binding; its LinearLayout root is the item view that IconAdapter binds
 * and attaches clicks to.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import data.notes.ItemColorBinding;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final ItemColorBinding binding;

    public IconViewHolder(ItemColorBinding notesRepository) {
        super((LinearLayout) notesRepository.root);
        this.binding = notesRepository;
    }
}
