package adapter;

import A0.y0_2;
import android.widget.LinearLayout;
import data.notes.ItemColorBinding;

/**
 * Holder for one icon cell; its binding root must be a LinearLayout.
 */
public final class IconViewHolder extends y0_2 {
    public final ItemColorBinding binding;

    public IconViewHolder(ItemColorBinding notesRepository) {
        super((LinearLayout) notesRepository.root);
        this.binding = notesRepository;
    }
}
