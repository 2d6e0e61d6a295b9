/*
 * Handles toolbar and menu taps on UnitTimeCrtActivity, with kind choosing the action. Kind 0 goes
 * back, 1 animates the bottom keyboard, and 2 opens the unit-count dialog. Kinds 3 and above each
 * go through AdHelper.showInterstitial with a different completion callback. In the dialog, the
 * apply button uses DialogClickListener kind 0, which applies unitCount, saves it to
 * UnitTimeConverterPrefs and dismisses the dialog. The next dialog opening reads the saved value
 * back.
 */
package app.ui.listeners;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.DispatchingClickListener;

import app.ads.AdHelper;
import app.binding.UnitTimeCrtBinding;
import dialogbinding.UnitCountBinding;

import com.simple.easycalc.decimal.calculator.activity.UnitTimeCrtActivity;

import java.util.WeakHashMap;

import action.ActivityAction;
import colors.ColorPickListener;
import menu.AreaMenuListener;
import app.calendar.DialogDismissListener;
import app.core2.BackPressAction;

public final class UnitTimeClickListener implements View.OnClickListener {
    /**
     * 0 back, 1 keyboard animation, 2 unit dialog. 3 to 6 and any other value each show an
     * interstitial with their own completion callback.
     */
    public final int kind;
    public final UnitTimeCrtActivity activity;

    public UnitTimeClickListener(UnitTimeCrtActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UnitTimeCrtActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int mode = UnitTimeCrtActivity.MODE;
                activity.onBackPressed();
                return;
            }
            case 1: {
                UnitTimeCrtBinding binding = activity.binding;
                // The binding property is late-initialised, so a click before it has been assigned
                // throws rather than using null.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout keyboard = binding.llBottomKeyboard;
                Intrinsics.checkNotNullExpressionValue(keyboard, "llBottomKeyboard");
                activity.animateLinearLayout(keyboard);
                return;
            }
            case 2: {
                // Unit selection dialog
                int mode = UnitTimeCrtActivity.MODE;
                activity.getClass();
                Dialog dialog = new Dialog(activity);
                UnitCountBinding binding = UnitCountBinding.inflate(activity.getLayoutInflater());
                dialog.setContentView((LinearLayout) binding.root);
                Window window = dialog.getWindow();
                if (window != null) {
                    // Dialog width is 90% of the screen, for example 648 px on a 720 px display.
                    // Height wraps the content and the window is centred.
                    window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
                    window.setGravity(17);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // Theme colour and position are cached on the activity each time the dialog opens.
                // -1 means unset, and the apply button is tinted only for a saved colour.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("SharedPref", 0);
                int selectedColor = sharedPreferences.getInt("selected_color", -1);
                int selectedPosition = sharedPreferences.getInt("POSITION", -1);
                activity.selectedColor = selectedColor;
                activity.themePosition = selectedPosition;
                View applyButton = (TextView) binding.applyButton;
                if (selectedColor != -1) {
                    ColorStateList list = ColorStateList.valueOf(ContextCompat.getColor(activity, selectedColor));
                    ViewCompat.setBackgroundTintList(applyButton, list);
                }
                // Reads the key DialogClickListener kind 0 writes, defaulting to 1, so the dialog
                // reopens on the last applied count.
                activity.unitCount = activity.getSharedPreferences("UnitTimeConverterPrefs", 0).getInt("selected_unit_time_count", 1);
                UnitTimeCrtActivity.updateSelection(activity, binding);
                // One listener instance is shared by all three options and receives the binding.
                DispatchingClickListener dispatchingClickListener = new DispatchingClickListener(29, activity, binding);
                ((LinearLayout) binding.optionOne).setOnClickListener(dispatchingClickListener);
                ((LinearLayout) binding.optionTwo).setOnClickListener(dispatchingClickListener);
                ((LinearLayout) binding.optionThree).setOnClickListener(dispatchingClickListener);
                DialogDismissListener closeListener = new DialogDismissListener(dialog, 22);
                ((ImageView) binding.closeButton).setOnClickListener(closeListener);
                // Apply calls applyUnitCount, persists selected_unit_time_count and dismisses this
                // dialog through DialogClickListener kind 0.
                applyButton.setOnClickListener(new DialogClickListener(0, activity, dialog));
                dialog.show();
                return;
            }
            case 3: {
                int mode = UnitTimeCrtActivity.MODE;
                // On completion, UnitTimeNavigator action 0 opens LengthCrtActivity and finishes
                // this screen.
                AdHelper.showInterstitial(activity, new UnitTimeNavigator(activity, 0));
                return;
            }
            case 4: {
                int mode = UnitTimeCrtActivity.MODE;
                AdHelper.showInterstitial(activity, new AreaMenuListener(activity, 20));
                return;
            }
            case 5: {
                int mode = UnitTimeCrtActivity.MODE;
                AdHelper.showInterstitial(activity, new ActivityAction(activity, 23));
                return;
            }
            case 6: {
                int mode = UnitTimeCrtActivity.MODE;
                AdHelper.showInterstitial(activity, new BackPressAction(activity, 21));
                return;
            }
            default: {
                int mode = UnitTimeCrtActivity.MODE;
                AdHelper.showInterstitial(activity, new ColorPickListener((Object) activity, 22));
                return;
            }
        }
    }
}
