/*
 * Feeds a RecyclerView of colour swatches from two parallel lists of colour resource ids: the
 * primary list for each swatch, and the dim list for the frame of the selected one. Each row's
 * click handler writes the new choice to preferences, moves selected to it and rebinds every row,
 * so the previous choice loses its frame and check mark.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.simple.easycalc.decimal.calculator.R;

import java.util.List;

import theme.ThemeSpec;

/**
 * The theme colour grid: one swatch per primary colour, the chosen one framed in its dim shade
 * and checked. A tap saves the colour resource ("selected_color") and its place ("POSITION") in
 * the "SharedPref" preferences, which every screen reads for its accent.
 */
public final class ColorGridAdapter extends RecyclerView.Adapter<ColorGridAdapter.SwatchHolder> {
    public final List primaryColors;
    /**
     * Read at the same index as primaryColors, so it must be at least as long.
     */
    public final List fixedDimColors;
    public final Context context;
    public final ThemeSpec spec;
    public int selected;

    public ColorGridAdapter(List primaryColors, List fixedDimColors, Context context, int selected, ThemeSpec spec) {
        this.primaryColors = primaryColors;
        this.fixedDimColors = fixedDimColors;
        this.context = context;
        this.selected = selected;
        this.spec = spec;
    }

    @Override
    public int getItemCount() {
        return primaryColors.size();
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_swatch, parent, false);
        // Square swatches: each of the spec's columns is as tall as it is wide.
        int width = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Before the parent is measured the width is 0, and the layout height is left as set.
        // Otherwise, for example, 1080 wide with 24 padding on each side over 4 columns gives each
        // swatch a height of 1032 / 4 = 258.
        if (width > 0) {
            view.getLayoutParams().height = width / spec.columns;
        }
        return new SwatchHolder(view);
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        holder.swatch.setBackgroundColor(ContextCompat.getColor(context, (Integer) primaryColors.get(position)));
        boolean chosen = position == selected;
        holder.itemView.setBackgroundColor(chosen ? ContextCompat.getColor(context, (Integer) fixedDimColors.get(position)) : Color.TRANSPARENT);
        holder.check.setVisibility(chosen ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time, since rows may have moved since binding;
            // NO_POSITION means the row is no longer placed.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            // The stored colour is the resource id from the list, not a resolved colour value;
            // apply writes it in the background.
            context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE).edit()
                    .putInt("selected_color", (Integer) primaryColors.get(index))
                    .putInt("POSITION", index)
                    .apply();
            selected = index;
            notifyDataSetChanged();
        });
    }

    public static final class SwatchHolder extends RecyclerView.ViewHolder {
        public final ImageView swatch;
        public final ImageView check;

        public SwatchHolder(View view) {
            super(view);
            swatch = view.findViewById(R.id.swatch);
            check = view.findViewById(R.id.swatch_check);
        }
    }
}
