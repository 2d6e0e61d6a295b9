/*
 * Handles a spinner selection on the area converter screen by storing the chosen unit in one of
 * the activity's four unit slots and recomputing. The adapter is told the new position first, then
 * the option text is shortened to its parenthesised part when it has one. That short form is
 * written both into the slot that `variant` picks and onto the closed spinner's view, and
 * `AreaCrtActivity.recalculate` runs last, so the conversion always reads the updated slot.
 */
package app.ui.listeners;

import kotlin.text.StringsKt;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.activity.AreaCrtActivity;

import kotlin.jvm.internal.Intrinsics;
import ui.spinner.ColorSpinnerAdapter;

public final class AreaSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ColorSpinnerAdapter adapter;
    /**
     * Indexed by the spinner position, so it must line up with the adapter's items one-to-one; a
     * shorter array throws `ArrayIndexOutOfBoundsException` on selection.
     */
    public final String[] options;
    public final AreaCrtActivity activity;
    public final int variant;

    public AreaSpinnerListener(ColorSpinnerAdapter adapter, String[] options, AreaCrtActivity activity, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The adapter keeps its own copy of the selected row and gets no update from the spinner
        // itself, so it has to be set and the adapter notified to redraw its rows.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        String selectedOption = options[position];
        // A null entry in `options` throws here, before any unit slot is touched.
        Intrinsics.checkNotNull(selectedOption);

        // Extract what's inside the parentheses
        int start = StringsKt.indexOf(selectedOption, "(", 0, false) + 1;
        int end = StringsKt.indexOf(selectedOption, ")", 0, false);
        // Example: "Acre (ac)" gives start 6 and end 8, so the slot gets "ac". With no "(" start
        // is 0, and with "()" or ")" before "(" start is not below end, so the full text is kept.
        if (1 <= start && start < end) {
            selectedOption = selectedOption.substring(start, end);
        }

        // The variant selects which unit of the activity receives the selection
        switch (variant) {
            case 0:
                activity.fromUnit = selectedOption;
                // `view` can be null, so the instanceof test also works as a null check; the slot
                // is still updated and the result recalculated.
                if (view instanceof TextView) {
                    ((TextView) view).setText(selectedOption);
                }
                AreaCrtActivity.recalculate(activity);
                break;

            case 1:
                activity.firstUnit = selectedOption;
                if (view instanceof TextView) {
                    ((TextView) view).setText(selectedOption);
                }
                AreaCrtActivity.recalculate(activity);
                break;

            case 2:
                activity.secondUnit = selectedOption;
                if (view instanceof TextView) {
                    ((TextView) view).setText(selectedOption);
                }
                AreaCrtActivity.recalculate(activity);
                break;

            default:
                // Any variant other than 0, 1 and 2 writes `thirdUnit`.
                activity.thirdUnit = selectedOption;
                if (view instanceof TextView) {
                    ((TextView) view).setText(selectedOption);
                }
                AreaCrtActivity.recalculate(activity);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
