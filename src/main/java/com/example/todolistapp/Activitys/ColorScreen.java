/*
 * Builds a vertical list with one coloured row per entry of COLORS, and marks the row whose
 * resource id equals the stored selected_color. A tap writes that resource id and its index, then
 * closes the screen. The rows are built only once, in onCreate, so the marking reflects the
 * preference as it stood when the screen opened.
 */
package com.example.todolistapp.Activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.todolistapp.R;
import com.simple.easycalc.decimal.calculator.activity.BaseActivity;

/**
 * The to-do colour choice: one row per theme colour; a tap saves it in "SharedPref" as
 * selected_color (the colour resource) and POSITION (its index), which the to-do screens read on
 * resume.
 */
public final class ColorScreen extends BaseActivity {
    /**
     * Array order sets each row's label and the POSITION value that gets saved: index 0 is "Colour
     * 1". Reordering entries changes what a POSITION saved earlier points at.
     */
    public static final int[] COLORS = {R.color.Halloween_Scheme_primary, R.color.Crimson_Scheme_primary, R.color.Amethyst_Scheme_primary,
            R.color.LightSlate_Scheme_primary, R.color.ForestGreen_Scheme_primary, R.color.ClassicOrange_Scheme_primary,
            R.color.IndigoBlue_Scheme_primary, R.color.MossGreen_Scheme_primary, R.color.TealBlue_Scheme_primary,
            R.color.Halloween_Scheme_secondary, R.color.Crimson_Scheme_secondary, R.color.Amethyst_Scheme_secondary};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_screen);
        findViewById(R.id.color_screen_back).setOnClickListener(v -> finish());
        LinearLayout list = findViewById(R.id.color_screen_list);
        // -1 is the default when nothing is saved; no entry of COLORS equals it, so no row is
        // marked.
        int selected = getSharedPreferences("SharedPref", Context.MODE_PRIVATE).getInt("selected_color", -1);
        // Converts dp to pixels: at a density of 2.0, 16 dp of padding becomes 32 px.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < COLORS.length; i++) {
            int color = COLORS[i];
            // The loop variable i changes on each pass, so the click lambda captures these per-row
            // copies.
            int position = i;
            TextView row = new TextView(this);
            row.setBackgroundColor(ContextCompat.getColor(this, color));
            row.setTextColor(0xFFFFFFFF);
            // Compares resource ids, not colour values.
            row.setText(color == selected ? "Colour " + (i + 1) + " (selected)" : "Colour " + (i + 1));
            row.setPadding((int) (16 * density), (int) (14 * density), 0, (int) (14 * density));
            row.setOnClickListener(v -> {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a screen that reads them on resume already sees the new choice.
                getSharedPreferences("SharedPref", Context.MODE_PRIVATE).edit()
                        .putInt("selected_color", color).putInt("POSITION", position).apply();
                finish();
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = (int) (4 * density);
            list.addView(row, params);
        }
    }
}
