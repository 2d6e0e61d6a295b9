/*
 * One listener type serves two uses, chosen by kind. Kinds 0 and 1 treat the target as the tip
 * activity and set its billEnabled or peopleEnabled flag from the spinner choice. Any other kind
 * treats the target as a ListPopupWindow and re-shows its list selection when a real item is
 * selected.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

import com.simple.easycalc.decimal.calculator.activity.TipCalActivity;

import reflection.Hidden;

/**
 * Handles spinner selections for the tip calculator and drop-down popups.
 */
public final class TipModeSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 drives billEnabled, 1 drives peopleEnabled, and other values select the popup behaviour.
     */
    public final int kind;
    /**
     * Cast on each event to TipCalActivity or ListPopupWindow according to kind, so a target of
     * the wrong type throws ClassCastException.
     */
    public final Object target;

    public TipModeSpinnerListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignore(AdapterView<?> adapterView) {}

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // Losing the selection re-enables the flag, just as choosing position 0 would.
        switch (kind) {
            case 0:
                ((TipCalActivity) target).billEnabled = true;
                break;
            case 1:
                ((TipCalActivity) target).peopleEnabled = true;
                break;
            default:
                break;
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        switch (kind) {
            case 0:
                ((TipCalActivity) target).billEnabled = position == 0;
                break;
            case 1:
                ((TipCalActivity) target).peopleEnabled = position == 0;
                break;
            default:
                // For other kinds the target must be a ListPopupWindow; a real position shows the list
                // selection again, while -1 or a missing list leaves it alone.
                if (position != -1) {
                    ListView listView = ((ListPopupWindow) target).getListView();
                    if (listView != null) {
                        Hidden.call(listView, "setListSelectionHidden", false);
                        break;
                    }
                }
                break;
        }
    }
}
