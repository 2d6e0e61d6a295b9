package app.ui.listeners;

import android.view.View;

import com.simple.easycalc.decimal.calculator.activity.LoanCalActivity;
import com.simple.easycalc.decimal.calculator.activity.TipCalActivity;

/**
 * Dismisses the given dialog. Both branches do the same thing; switching_field only decides which
 * activity constant is read first.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final h.e_2 dialog;
    public final int switching_field;

    public DialogCloseListener(h.e_2 alertDialog, int i) {
        this.switching_field = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        h.x_2 dialog = this.dialog;
        switch (this.switching_field) {
            case 0: {
                int state = LoanCalActivity.INITIAL_STATE;
                dialog.dismiss();
                return;
            }
            default: {
                int state = TipCalActivity.INITIAL_VALUE;
                dialog.dismiss();
                return;
            }
        }
    }
}
