package app.ui.listeners;

import android.app.AlertDialog;

import com.simple.easycalc.decimal.calculator.activity.CurrencyCrtActivity;

/**
 * What the currency picker's adapter keeps about the open picker: the screen, the picker dialog
 * and which currency slot (0 source, 1 to 3 targets) the chosen currency goes into.
 */
public final class CurrencySelectListener {
    public final CurrencyCrtActivity activity;
    public final AlertDialog dialog;
    /**
     * Values outside 0 to 3 are not checked here.
     */
    public final int type;

    public CurrencySelectListener(CurrencyCrtActivity activity, AlertDialog dialog, int type) {
        this.activity = activity;
        this.dialog = dialog;
        this.type = type;
    }
}
