/*
 * Handles a unit chosen in one of four spinners on the length converter. The action code picks
 * which activity field gets the unit: 0 sourceUnit, 1 firstUnit, 2 secondUnit and any other
 * thirdUnit. Each branch marks the position in the shared ColorSpinnerAdapter and redraws it, and
 * cuts the chosen name down to the text inside its parentheses. It then writes that text to the
 * activity, shows it in the selected view and recomputes all results through updateResults. A
 * cleared selection does nothing.
 */
package app.ui.listeners;

import kotlin.text.StringsKt;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;

import ui.spinner.ColorSpinnerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LengthSpinnerListener
implements AdapterView.OnItemSelectedListener {
    public final int action;
    public final ColorSpinnerAdapter adapter;
    /**
     * Unit names indexed by spinner position, so they must follow the adapter's order.
     */
    public final String[] items;
    public final LengthCrtActivity activity;

    public LengthSpinnerListener(ColorSpinnerAdapter adapter, String[] items, LengthCrtActivity activity, int action) {
        this.action = action;
        this.adapter = adapter;
        this.items = items;
        this.activity = activity;
    }

    private final void nothingSelectedSource(AdapterView view) {}

    private final void nothingSelectedTarget(AdapterView view) {}

    private final void nothingSelectedSecondTarget(AdapterView view) {}

    private final void nothingSelectedThirdTarget(AdapterView view) {}

    @Override
    public final void onItemSelected(AdapterView view, View selectedView, int position, long id) {
        switch (action) {
            case 0: {
                ColorSpinnerAdapter adapter = this.adapter;
                // The adapter is given the new position and notified, so its rows redraw with the
                // new selection.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                String unit = items[position];
                Intrinsics.checkNotNull(unit);
                // Use only the abbreviation between the parentheses, if there is one
                int start = StringsKt.indexOf(unit, "(", 0, false) + 1;
                int end = StringsKt.indexOf(unit, ")", 0, false);
                // For "Meter (m)" start is 7 and end is 8, giving "m". Without "(" start is 0 and
                // the full name stays; "()" gives start equal to end and also keeps the name.
                if (1 <= start && start < end) {
                    unit = unit.substring(start, end);
                }
                LengthCrtActivity activity = this.activity;
                activity.sourceUnit = unit;
                // Only a TextView shows the short name; any other view is left as the adapter drew
                // it.
                if (selectedView instanceof TextView) {
                    ((TextView) selectedView).setText(unit);
                }
                // updateResults runs after the field is written, so it reads the new unit.
                LengthCrtActivity.updateResults(activity);
                return;
            }
            case 1: {
                ColorSpinnerAdapter adapter = this.adapter;
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                String unit = items[position];
                Intrinsics.checkNotNull(unit);
                int start = StringsKt.indexOf(unit, "(", 0, false) + 1;
                int end = StringsKt.indexOf(unit, ")", 0, false);
                // The bounds check also keeps the name when ")" comes before "(", since then start
                // exceeds end.
                if (1 <= start && start < end) {
                    unit = unit.substring(start, end);
                }
                LengthCrtActivity activity = this.activity;
                // Same steps as above, storing the unit as firstUnit.
                activity.firstUnit = unit;
                if (selectedView instanceof TextView) {
                    ((TextView) selectedView).setText(unit);
                }
                LengthCrtActivity.updateResults(activity);
                return;
            }
            case 2: {
                ColorSpinnerAdapter adapter = this.adapter;
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                String unit = items[position];
                Intrinsics.checkNotNull(unit);
                int start = StringsKt.indexOf(unit, "(", 0, false) + 1;
                int end = StringsKt.indexOf(unit, ")", 0, false);
                if (1 <= start && start < end) {
                    unit = unit.substring(start, end);
                }
                LengthCrtActivity activity = this.activity;
                // Same steps, storing secondUnit.
                activity.secondUnit = unit;
                if (selectedView instanceof TextView) {
                    ((TextView) selectedView).setText(unit);
                }
                LengthCrtActivity.updateResults(activity);
                return;
            }
            default: {
                ColorSpinnerAdapter adapter = this.adapter;
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                String unit = items[position];
                Intrinsics.checkNotNull(unit);
                int start = StringsKt.indexOf(unit, "(", 0, false) + 1;
                int end = StringsKt.indexOf(unit, ")", 0, false);
                if (1 <= start && start < end) {
                    unit = unit.substring(start, end);
                }
                LengthCrtActivity activity = this.activity;
                // Same steps, storing thirdUnit.
                activity.thirdUnit = unit;
                if (selectedView instanceof TextView) {
                    ((TextView) selectedView).setText(unit);
                }
                LengthCrtActivity.updateResults(activity);
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView view) {
        // No field or result changes when the selection is cleared.
        int action = this.action;
    }
}
