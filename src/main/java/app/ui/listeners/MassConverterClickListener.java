/*
 * Routes clicks on the mass converter screen of MassCrtActivity, one instance per control chosen
 * by switching_field. Case 0 goes back, case 1 animates the bottom keypad, and case 2 builds and
 * shows the unit-count dialog. The remaining cases show an interstitial through AdHelper, each
 * passing a different action object. The dialog case loads saved colour and unit-count preferences
 * into the activity before the unit selectors are set up.
 */
package app.ui.listeners;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import action.ActivityAction;
import adapter.DispatchingClickListener;
import app.ads.AdHelper;
import app.binding.LengthMassCrtBinding;
import app.calendar.DialogDismissListener;
import dialogbinding.UnitCountBinding;
import colors.ColorPickListener;
import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity;
import app.network.HistoryItemHolder;
import app.core2.BackPressAction;

import java.util.WeakHashMap;

public final class MassConverterClickListener implements View.OnClickListener {
    public final MassCrtActivity activity;
    public final int switching_field;

    public MassConverterClickListener(MassCrtActivity massCrtActivity, int i) {
        this.switching_field = i;
        this.activity = massCrtActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MassCrtActivity massCrtActivity = this.activity;
        switch (this.switching_field) {
            case 0: {
                int state = MassCrtActivity.NO_SELECTION;
                massCrtActivity.onBackPressed();
                return;
            }
            case 1: {
                // binding is late-initialised, so a click before it is set throws instead of
                // animating.
                LengthMassCrtBinding activityBinding3 = massCrtActivity.binding;
                if (activityBinding3 != null) {
                    LinearLayout llBottomKeyboard = activityBinding3.llBottomKeyboard;
                    Intrinsics.checkNotNullExpressionValue(llBottomKeyboard, "llBottomKeyboard");
                    massCrtActivity.animateLinearLayout(llBottomKeyboard);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 2: {
                int state = MassCrtActivity.NO_SELECTION;
                // A fresh Dialog and layout are made on every click, so only what the preferences
                // hold carries over between openings.
                Dialog dialog = new Dialog(massCrtActivity);
                UnitCountBinding inflate = UnitCountBinding.inflate(LayoutInflater.from(massCrtActivity));
                dialog.setContentView((LinearLayout) inflate.rootView);
                Window window = dialog.getWindow();
                if (window != null) {
                    // Width is 90% of the screen, e.g. 972 px on a 1080 px display. Height wraps
                    // its content (-2), and gravity 17 centres the dialog.
                    window.setLayout((int) (massCrtActivity.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
                    window.setGravity(17);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // Mode 0 is private storage. Both values default to -1 and are copied onto the
                // activity; the title is tinted only when a colour was saved, and the saved value
                // is used as a colour resource id.
                SharedPreferences sharedPreferences = massCrtActivity.getSharedPreferences("SharedPref", 0);
                int selectedColor = sharedPreferences.getInt("selected_color", -1);
                int selectedPosition = sharedPreferences.getInt("POSITION", -1);
                massCrtActivity.selectedColor = selectedColor;
                massCrtActivity.selectedPosition = selectedPosition;
                TextView titleText = (TextView) inflate.titleText;
                if (selectedColor != -1) {
                    ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(massCrtActivity, selectedColor));
                    ViewCompat.setBackgroundTintList(titleText, valueOf);
                }
                SharedPreferences unitPreferences = massCrtActivity.getSharedPreferences("UnitMassConverterPrefs", 0);
                // unitCount defaults to 1 and is loaded before updateUnitSelectors runs with the
                // inflated layout.
                massCrtActivity.unitCount = unitPreferences.getInt("selected_unit_mass_count", 1);
                MassCrtActivity.updateUnitSelectors(massCrtActivity, inflate);
                // One listener instance, holding the activity and the dialog binding, is shared by
                // all three option rows.
                DispatchingClickListener optionClickListener = new DispatchingClickListener(24, massCrtActivity, inflate);
                LinearLayout option1 = (LinearLayout) inflate.option1;
                option1.setOnClickListener(optionClickListener);
                LinearLayout option2 = (LinearLayout) inflate.option2;
                option2.setOnClickListener(optionClickListener);
                LinearLayout option3 = (LinearLayout) inflate.option3;
                option3.setOnClickListener(optionClickListener);
                // The close button dismisses through DialogDismissListener, and the title gets its
                // own listener that holds the dialog.
                DialogDismissListener dialogDismissListener = new DialogDismissListener(dialog, 19);
                ImageView closeButton = (ImageView) inflate.closeButton;
                closeButton.setOnClickListener(dialogDismissListener);
                DispatchingClickListener titleClickListener = new DispatchingClickListener(25, massCrtActivity, dialog);
                titleText.setOnClickListener(titleClickListener);
                // show is called last, after every view and listener is in place.
                dialog.show();
                return;
            }
            case 3: {
                int state = MassCrtActivity.NO_SELECTION;
                // Cases 3 onward differ only in the action object handed to showInterstitial along
                // with the activity.
                AdHelper.showInterstitial(massCrtActivity, new MassCrtExitListener(massCrtActivity, 0));
                return;
            }
            case 4: {
                int state = MassCrtActivity.NO_SELECTION;
                AdHelper.showInterstitial(massCrtActivity, new ActivityAction(massCrtActivity, 21));
                return;
            }
            case 5: {
                int state = MassCrtActivity.NO_SELECTION;
                AdHelper.showInterstitial(massCrtActivity, new BackPressAction(massCrtActivity, 17));
                return;
            }
            case 6: {
                int state = MassCrtActivity.NO_SELECTION;
                AdHelper.showInterstitial(massCrtActivity, new ColorPickListener((Object) massCrtActivity, 18));
                return;
            }
            default: {
                int state = MassCrtActivity.NO_SELECTION;
                AdHelper.showInterstitial(massCrtActivity, new HistoryItemHolder(massCrtActivity, 19));
                return;
            }
        }
    }
}
