package O4;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c1.RowHolder;
import dialog.OptionDialog;

/** Holder of one currency-picker row; it is also the option that the row's click handler closes. */
public final class CurrencyViewHolder extends RecyclerView.ViewHolder implements OptionDialog {
    @NonNull
    public final RowHolder binding;

    public CurrencyViewHolder(@NonNull RowHolder binding) {
        // The binding's root view becomes itemView, the view whose pressed state close() clears.
        super(binding.rootView);
        this.binding = binding;
    }

    /**
     * Ends the row's pressed state. The picker dialog itself is dismissed by the adapter's
     * CurrencySelectListener once the choice is stored.
     */
    @Override
    public void close() {
        itemView.setPressed(false);
    }
}
