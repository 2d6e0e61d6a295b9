/*
 * Shows a list of ColorItem swatches and marks one as chosen. Each bind sets the swatch image from
 * colorRes, draws a ring background only at selectedPosition, and attaches a kind-1
 * OptionClickListener. A click stores the new position, hands the ColorItem to the listener and
 * rebinds every row, so the old ring disappears.
 */
package adapter;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.simple.easycalc.decimal.calculator.R;
import kotlin.jvm.internal.Intrinsics;
import model.ColorItem;
import app.calendar.ColorSelectListener;
import data.notes.ItemColorBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public final class IconAdapter extends RecyclerView.Adapter {

    /**
     * Read by index on every bind; items must be ColorItem, or the cast in onBindViewHolder
     * throws.
     */
    public final List icons;
    public final ColorSelectListener listener;
    /**
     * Stays -1 until the first click, so no swatch is ringed at the start.
     */
    public int selectedPosition;

    public IconAdapter(List list, ColorSelectListener onItemSelectedListener) {
        this.icons = list;
        this.listener = onItemSelectedListener;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.icons.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
        ColorItem iconWithRes = (ColorItem) this.icons.get(i);
        ItemColorBinding binding = iconViewHolder.binding;
        ((ImageView) binding.content).setImageResource(iconWithRes.colorRes);
        // Resource 0 in the else branch clears the background, removing a ring left on a recycled
        // view.
        if (this.selectedPosition == i) {
            ((ImageView) binding.content).setBackgroundResource(R.drawable.color_ring_selected);
        } else {
            ((ImageView) binding.content).setBackgroundResource(0);
        }
        OptionClickListener optionClickListener = new OptionClickListener(this, i, 1, iconWithRes);
        ((LinearLayout) binding.root).setOnClickListener(optionClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        View inflate = from.inflate(R.layout.item_color, viewGroup, false);
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362039);
        // The required image child is looked up by resource id; without it, creation fails with
        // the resource name in the message.
        if (imageView == null) {
            String name = inflate.getResources().getResourceName(2131362039);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        ItemColorBinding notesRepository = new ItemColorBinding((LinearLayout) inflate, imageView);
        return new IconViewHolder(notesRepository);
    }
}
