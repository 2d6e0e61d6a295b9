/*
 * Handles two buttons of a history dialog: action 0 clears the activity's replaceInput flag and
 * any other value sets it. Both then call finishWithResult and dismiss the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.simple.easycalc.decimal.calculator.activity.HistoryCalActivity;

public final class HistoryToggleListener
implements View.OnClickListener {
    public final int action;
    public final HistoryCalActivity activity;
    public final Dialog dialog;

    public HistoryToggleListener(HistoryCalActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                HistoryCalActivity activity = this.activity;
                // The flag is written before finishWithResult runs, so that call already sees the
                // new value.
                activity.replaceInput = false;
                HistoryCalActivity.finishWithResult(activity);
                // The dialog is dismissed only after the activity was asked to finish.
                dialog.dismiss();
                return;
            }
            default: {
                HistoryCalActivity activity = this.activity;
                activity.replaceInput = true;
                HistoryCalActivity.finishWithResult(activity);
                dialog.dismiss();
                return;
            }
        }
    }
}
