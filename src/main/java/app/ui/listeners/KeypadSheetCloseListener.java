/*
 * Closes a bottom-sheet dialog when its view is clicked. The action code picks one of seven
 * branches, each tied by a static field read to one calculator screen. Every branch, including the
 * default for codes above 5, ends by dismissing the same stored dialog. The chosen code therefore
 * never changes the outcome of a click.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.simple.easycalc.decimal.calculator.activity.CurrencyCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.DataCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.DiscountCalActivity;
import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.LoanCalActivity;
import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.TipCalActivity;

/**
 * Dismisses the dialog when clicked.
 */
public final class KeypadSheetCloseListener implements View.OnClickListener {
    /**
     * Branch selector: 0 to 5 match explicit cases, and any other value takes the default branch,
     * which also dismisses.
     */
    public final int action;
    /**
     * Dialog closed on each click; it is kept as a BottomSheetDialog and used through its
     * AppCompatDialog supertype.
     */
    public final BottomSheetDialog dialog;

    /**
     * One instance is bound to one dialog, so reuse with another sheet needs a new listener.
     */
    public KeypadSheetCloseListener(BottomSheetDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog field is read through AppCompatDialog here, so dismiss comes from that type.
        AppCompatDialog current = this.dialog;
        switch (action) {
            case 0:
                TextInputEditText inputEditText = CurrencyCrtActivity.inputEditText;
                current.dismiss();
                break;
            case 1:
                int i = DataCrtActivity.defaultIndex;
                current.dismiss();
                break;
            case 2:
                int i2 = DiscountCalActivity.NO_VALUE;
                current.dismiss();
                break;
            case 3:
                int i3 = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                current.dismiss();
                break;
            case 4:
                int i4 = LoanCalActivity.INITIAL_STATE;
                current.dismiss();
                break;
            case 5:
                int i5 = MassCrtActivity.NO_SELECTION;
                current.dismiss();
                break;
            default:
                int i6 = TipCalActivity.INITIAL_VALUE;
                current.dismiss();
                break;
        }
    }
}
