package adapter;

import A0.y0_2;
import android.widget.LinearLayout;
import g4.DialogBinding;

/**
 * Holder for list rows; the binding root must be a LinearLayout or construction fails.
 */
public final class ListItemViewHolder extends y0_2 {
    public final DialogBinding binding;

    public ListItemViewHolder(DialogBinding dialogBinding) {
        super((LinearLayout) dialogBinding.root);
        this.binding = dialogBinding;
    }
}
