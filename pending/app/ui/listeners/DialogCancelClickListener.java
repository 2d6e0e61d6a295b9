package app.ui.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.res.TypedArray;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Modes 0 to 2 dismiss the dialog; any other mode handles an outside touch on it.
 */
public final class DialogCancelClickListener implements View.OnClickListener {

    public final int mode;
    public final BottomSheetDialog dialog;

    public DialogCancelClickListener(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                this.dialog.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(view, "view");
                this.dialog.dismiss();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(view, "view");
                this.dialog.dismiss();
                break;
            default: {
                // Cancels on an outside touch when the theme's windowCloseOnTouchOutside allows it.
                BottomSheetDialog dialog = this.dialog;
                // This only applies while the dialog is showing (the cancelable flag and the cached
                // theme value are the dialog's own private state, so the theme is read each time);
                // it defaults to true when the theme does not set it.
                if (dialog.isShowing()) {
                    TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                    boolean closeOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                    obtainStyledAttributes.recycle();
                    if (closeOnTouchOutside) {
                        dialog.cancel();
                    }
                }
                break;
            }
        }
    }
}
