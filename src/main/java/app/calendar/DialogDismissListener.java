package app.calendar;

import android.app.Dialog;
import android.view.View;

/** Closes its dialog: the close and cancel buttons of the app's dialogs, each with its own kind. */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind does the same thing: only the dialog is dismissed.
        this.dialog.dismiss();
    }
}
