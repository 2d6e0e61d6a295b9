/*
 * Opens a confirmation dialog when a time zone entry is clicked. The dialog is sized to the screen
 * and tinted with the activity's theme color when one is set. Cancel dismisses it, while confirm
 * passes the clicked position and the dialog to an OptionClickListener on the activity.
 */
package ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;

import bridge.DialogConfirmBinding;

import adapter.OptionClickListener;

import app.calendar.DialogDismissListener;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeAddedListActivity;

public final class TimezonePickerItemClickListener implements AdapterView.OnItemClickListener {
    public final WorldTimeAddedListActivity activity;

    public TimezonePickerItemClickListener(WorldTimeAddedListActivity worldTimeAddedListActivity) {
        this.activity = worldTimeAddedListActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        int defaultId = WorldTimeAddedListActivity.DEFAULT_ID;
        WorldTimeAddedListActivity activity = this.activity;
        activity.getClass();
        DialogConfirmBinding binding = DialogConfirmBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView((LinearLayout) binding.root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Sets 90 percent of the screen width with wrap-content height (-2), centered (gravity
            // 17); on a 1080-pixel-wide screen the dialog is 972 pixels wide.
            window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9d), -2);
            window.setGravity(17);
        }
        Window window2 = dialog.getWindow();
        // Unlike the sizing step above, this step throws if the dialog has no window.
        Intrinsics.checkNotNull(window2);
        window2.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // A value of -1 means no theme color is set, and the button keeps its layout background
        // tint.
        if (activity.themeColorRes != -1) {
            ColorStateList list = ColorStateList.valueOf(activity.getResources().getColor(activity.themeColorRes));
            ViewCompat.setBackgroundTintList((TextView) binding.confirmButton, list);
        }
        ((LinearLayout) binding.cancelButton).setOnClickListener(new DialogDismissListener(dialog, 3));
        ((TextView) binding.confirmButton).setOnClickListener(new OptionClickListener(activity, i, 2, dialog));
        dialog.show();
    }
}
