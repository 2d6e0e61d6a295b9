/*
 * Click handler that closes the dialog it was built with; both switching_field branches call
 * dismiss and differ only in which activity constant they read.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.simple.easycalc.decimal.calculator.activity.LoanCalActivity;
import com.simple.easycalc.decimal.calculator.activity.TipCalActivity;

public final class DialogCloseListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int switching_field;

    /**
     * switching_field only selects the branch. The dialog is dismissed without a null check, so it
     * must be non-null.
     */
    public DialogCloseListener(AlertDialog alertDialog, int i) {
        this.switching_field = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatDialog dialog = this.dialog;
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
