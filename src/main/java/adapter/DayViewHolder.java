/*
 * Holds one day cell's binding, whose FrameLayout root becomes the item view, plus the adapter
 * that created it, so binding can read that adapter's selection state.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.FrameLayout;
import data.notes.ItemDayBinding;

public final class DayViewHolder extends RecyclerView.ViewHolder {
    public final DayAdapter adapter;
    public final ItemDayBinding binding;

    public DayViewHolder(DayAdapter dayAdapter, ItemDayBinding notesRepository) {
        super((FrameLayout) notesRepository.root);
        this.adapter = dayAdapter;
        this.binding = notesRepository;
    }
}
