package app.ui.listeners;

import android.view.View;

import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.LoanCalActivity;
import json.model.LoanTypeViews;

/**
 * Click handler for the rows of the period dialog. switching_field 0 selects weekly, 1 selects
 * monthly and any other value selects yearly.
 */
public final class DialogOptionClickListener implements View.OnClickListener {
    public final LoanCalActivity activity;
    public final h.e_2 dialog;
    public final int endIndex;
    public final LoanTypeViews options;
    public final int startIndex;
    public final int switching_field;

    /**
     * startIndex and endIndex are stored unchanged and passed to setModeSelection on every click.
     */
    public DialogOptionClickListener(LoanCalActivity loanCalActivity, h.e_2 alertDialog, LoanTypeViews billDialogViews, int i, int i2, int i3) {
        this.switching_field = i3;
        this.activity = loanCalActivity;
        this.dialog = alertDialog;
        this.options = billDialogViews;
        this.startIndex = i;
        this.endIndex = i2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        h.x_2 dialog = this.dialog;
        int endIndex = this.endIndex;
        int startIndex = this.startIndex;
        LoanTypeViews billDialogViews = this.options;
        LoanCalActivity loanCalActivity = this.activity;
        switch (this.switching_field) {
            case 0: {
                int state = LoanCalActivity.INITIAL_STATE;
                String string = loanCalActivity.getString(R.string.weekly);
                D5.h_2.d(string, "getString(...)");
                // The selection is applied before the dialog is dismissed, so it is done by the
                // time the dialog closes.
                LoanCalActivity.setModeSelection(loanCalActivity, billDialogViews, startIndex, endIndex, string);
                dialog.dismiss();
                return;
            }
            case 1: {
                int state = LoanCalActivity.INITIAL_STATE;
                String string = loanCalActivity.getString(R.string.monthly);
                D5.h_2.d(string, "getString(...)");
                LoanCalActivity.setModeSelection(loanCalActivity, billDialogViews, startIndex, endIndex, string);
                dialog.dismiss();
                return;
            }
            default: {
                int state = LoanCalActivity.INITIAL_STATE;
                String string = loanCalActivity.getString(R.string.yearly);
                D5.h_2.d(string, "getString(...)");
                LoanCalActivity.setModeSelection(loanCalActivity, billDialogViews, startIndex, endIndex, string);
                dialog.dismiss();
                return;
            }
        }
    }
}
