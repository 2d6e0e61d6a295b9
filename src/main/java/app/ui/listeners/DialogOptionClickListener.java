/*
 * Handles a tap on one row of the loan-type dialog. It passes that row's localized label, together
 * with the stored views and index pair, to LoanCalActivity.setModeSelection and then dismisses the
 * dialog. All state is fixed at construction, so one instance serves one row.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.LoanCalActivity;
import json.model.LoanTypeViews;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the rows of the loan-type dialog. switching_field 0 selects the first row's
 * type (loan), 1 the second (interest) and any other value the third (term).
 */
public final class DialogOptionClickListener implements View.OnClickListener {
    public final LoanCalActivity activity;
    public final AlertDialog dialog;
    /**
     * startIndex and endIndex are not used here except to be forwarded unchanged to
     * setModeSelection.
     */
    public final int endIndex;
    public final LoanTypeViews options;
    public final int startIndex;
    public final int switching_field;

    /**
     * Parameter order differs from field order: i is startIndex, i2 is endIndex and i3 is the row
     * selector, while billDialogViews is stored as options.
     */
    public DialogOptionClickListener(LoanCalActivity loanCalActivity, AlertDialog alertDialog, LoanTypeViews billDialogViews, int i, int i2, int i3) {
        this.switching_field = i3;
        this.activity = loanCalActivity;
        this.dialog = alertDialog;
        this.options = billDialogViews;
        this.startIndex = i;
        this.endIndex = i2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatDialog dialog = this.dialog;
        int endIndex = this.endIndex;
        int startIndex = this.startIndex;
        LoanTypeViews billDialogViews = this.options;
        LoanCalActivity loanCalActivity = this.activity;
        switch (this.switching_field) {
            case 0: {
                int state = LoanCalActivity.INITIAL_STATE;
                // The label comes from string resources, so it follows the device language;
                // getString's result is null-checked before use.
                String string = loanCalActivity.getString(R.string.loan);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                LoanCalActivity.setModeSelection(loanCalActivity, billDialogViews, startIndex, endIndex, string);
                // dismiss runs after setModeSelection, so the selection is applied while the
                // dialog is still showing.
                dialog.dismiss();
                return;
            }
            case 1: {
                int state = LoanCalActivity.INITIAL_STATE;
                String string = loanCalActivity.getString(R.string.interest);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                LoanCalActivity.setModeSelection(loanCalActivity, billDialogViews, startIndex, endIndex, string);
                dialog.dismiss();
                return;
            }
            default: {
                int state = LoanCalActivity.INITIAL_STATE;
                String string = loanCalActivity.getString(R.string.term);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                LoanCalActivity.setModeSelection(loanCalActivity, billDialogViews, startIndex, endIndex, string);
                dialog.dismiss();
                return;
            }
        }
    }
}
