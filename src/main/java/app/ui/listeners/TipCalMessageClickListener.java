package app.ui.listeners;

import android.view.View;

import app.binding.TipCalBinding;

import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.TipCalActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a button of the tip calculator's tax-mode dialog: puts the chosen mode into the screen,
 * where the calculation reads it, and closes the dialog.
 */
public final class TipCalMessageClickListener implements View.OnClickListener {
    public final TipCalActivity activity;
    public final AlertDialog dialog;
    public final int variant;

    public TipCalMessageClickListener(TipCalActivity activity, AlertDialog dialog, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String string;
        TipCalActivity activity = this.activity;
        AppCompatDialog dialog = this.dialog;

        switch (variant) {
            // Variant 0 chooses the tip on the bill before tax.
            case 0: {
                int position = TipCalActivity.INITIAL_VALUE;
                TipCalBinding binding = activity.binding;

                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                string = activity.getString(R.string.fill_third_or_fourth_fileds);
                binding.messageText.setText(string);
                dialog.dismiss();
                return;
            }

            // Any other variant chooses the tip on the bill plus tax.
            default: {
                int i = TipCalActivity.INITIAL_VALUE;
                TipCalBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                string = activity.getString(R.string.result_is_negative);
                binding.messageText.setText(string);
                dialog.dismiss();
                return;
            }
        }
    }
}
