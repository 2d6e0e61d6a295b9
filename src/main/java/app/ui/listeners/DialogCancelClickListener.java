package app.ui.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.res.TypedArray;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import reflection.Hidden;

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
                // This only applies while the dialog is showing and cancelable.
                if ((boolean) Hidden.get(dialog, "cancelable") && dialog.isShowing()) {
                    // The theme attribute is read once and cached in canceledOnTouchOutside, with
                    // canceledOnTouchOutsideSet marking that it has been read; it defaults to true
                    // when the theme does not set it.
                    if (!(boolean) Hidden.get(dialog, "canceledOnTouchOutsideSet")) {
                        TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        Hidden.set(dialog, "canceledOnTouchOutside", obtainStyledAttributes.getBoolean(0, true));
                        obtainStyledAttributes.recycle();
                        Hidden.set(dialog, "canceledOnTouchOutsideSet", true);
                    }
                    if ((boolean) Hidden.get(dialog, "canceledOnTouchOutside")) {
                        dialog.cancel();
                    }
                }
                break;
            }
        }
    }
}
