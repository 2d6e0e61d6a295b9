/*
 * Routes clicks on the length converter screen by an action code fixed at construction. Code 0
 * goes back, and 1 animates the bottom keypad layout. Code 2 builds a dialog for the number of
 * unit rows shown, tinted with the saved color and wired to option, close and save listeners.
 * Codes 3 to 6 and any other value first call AdHelper.showInterstitial with a completion object,
 * so the follow-up step runs through that object. Code 3 passes LengthToMassNavigator, which opens
 * the mass screen.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;

import java.util.WeakHashMap;

import app.network.HistoryItemHolder;
import actions.ActivityTask;
import adapter.DispatchingClickListener;
import app.ads.AdHelper;
import app.binding.LengthMassCrtBinding;
import app.calendar.DialogDismissListener;
import dialogbinding.UnitCountBinding;
import app.core2.BackPressAction;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import action.ActivityAction;
import androidx.core.view.ViewCompat;

public final class LengthCrtClickListener
implements View.OnClickListener {
    /**
     * Selects the switch branch; each code stands for one button on the screen.
     */
    public final int action;
    public final LengthCrtActivity activity;

    public LengthCrtClickListener(LengthCrtActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LengthCrtActivity activity = this.activity;
        switch (action) {
            case 0: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                // The back press is delegated to the activity's own onBackPressed.
                activity.onBackPressed();
                return;
            }
            case 1: {
                LengthMassCrtBinding binding = activity.binding;
                // A binding that was never set throws here instead of reaching the keypad layout.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout llBottomKeyboard = binding.llBottomKeyboard;
                Intrinsics.checkNotNullExpressionValue(llBottomKeyboard, "llBottomKeyboard");
                activity.animateLinearLayout(llBottomKeyboard);
                return;
            }
            case 2: {
                // Dialog for choosing how many units are shown
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                Dialog dialog = new Dialog(activity);
                UnitCountBinding dialogBinding = UnitCountBinding.inflate(activity.getLayoutInflater());
                dialog.setContentView((LinearLayout) dialogBinding.root);
                Window window = dialog.getWindow();
                if (window != null) {
                    // Width is 90% of the screen width in pixels, cut to an int: 1080 px gives
                    // 972. Height wraps the content, and 17 centres the dialog.
                    window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
                    window.setGravity(17);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                SharedPreferences sharedPreferences = activity.getSharedPreferences("SharedPref", 0);
                int selectedColor = sharedPreferences.getInt("selected_color", -1);
                int selectedPosition = sharedPreferences.getInt("POSITION", -1);
                // Both saved values are copied onto the activity before the option listeners are
                // made.
                activity.selectedColor = selectedColor;
                activity.selectedPosition = selectedPosition;
                View saveButton = (TextView) dialogBinding.saveButton;
                // -1 means no color was saved, so the save button keeps its default tint.
                if (selectedColor != -1) {
                    ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(activity, selectedColor));
                    ViewCompat.setBackgroundTintList(saveButton, colorStateList);
                }
                // unitCount comes from its own preferences file, defaulting to 1, and is set
                // before updateUnitCountOptions receives the activity.
                activity.unitCount = activity.getSharedPreferences("UnitConverterPrefs", 0).getInt("selected_unit_count", 1);
                LengthCrtActivity.updateUnitCountOptions(activity, dialogBinding);
                // One listener instance, code 21, serves all three options and holds the dialog
                // binding.
                DispatchingClickListener optionListener = new DispatchingClickListener(21, activity, dialogBinding);
                ((LinearLayout) dialogBinding.thirdOption).setOnClickListener(optionListener);
                ((LinearLayout) dialogBinding.secondOption).setOnClickListener(optionListener);
                ((LinearLayout) dialogBinding.firstOption).setOnClickListener(optionListener);
                DialogDismissListener closeListener = new DialogDismissListener(dialog, 16);
                ((ImageView) dialogBinding.closeButton).setOnClickListener(closeListener);
                // Save gets code 22 with the dialog, while the close icon only dismisses it.
                saveButton.setOnClickListener(new DispatchingClickListener(22, activity, dialog));
                dialog.show();
                return;
            }
            case 3: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                // LengthToMassNavigator with action 0 runs on completion and replaces this screen
                // with the mass screen.
                AdHelper.showInterstitial(activity, new LengthToMassNavigator(activity, 0));
                return;
            }
            case 4: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                // Each remaining branch differs only in the completion object and code handed
                // over.
                AdHelper.showInterstitial(activity, new HistoryItemHolder(activity, 17));
                return;
            }
            case 5: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                AdHelper.showInterstitial(activity, new ActivityTask(activity, 19));
                return;
            }
            case 6: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                AdHelper.showInterstitial(activity, new ActivityAction(activity, 20));
                return;
            }
            default: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                AdHelper.showInterstitial(activity, new BackPressAction(activity, 16));
                return;
            }
        }
    }
}
