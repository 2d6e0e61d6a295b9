/*
 * Dismiss callback for a dialog tied to the history activity: when that dialog closes, the stored
 * dialog is dismissed too, but only while the activity is finishing or destroyed; otherwise
 * nothing happens.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.simple.easycalc.decimal.calculator.activity.HistoryCalActivity;

public final class HistoryDialogDismissListener
implements DialogInterface.OnDismissListener {
    public final HistoryCalActivity activity;
    public final Dialog dialog;

    public HistoryDialogDismissListener(HistoryCalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Activity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
