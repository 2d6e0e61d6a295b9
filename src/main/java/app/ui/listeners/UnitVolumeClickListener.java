/*
 * Handles clicks on the volume unit converter screen, choosing the behavior from an action number
 * fixed at construction. Action 0 goes back, 1 animates the bottom keyboard and 2 opens the unit
 * count dialog. Actions 3 to 7 each call AdHelper.showInterstitial with a different callback
 * object. Before the dialog is drawn, it reloads the saved color, position and unit count from
 * shared preferences into the activity, so those fields are refreshed each time it opens.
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

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import action.ActivityAction;
import app.ads.AdHelper;
import app.binding.UnitVolumeCrtBinding;
import app.calendar.DialogDismissListener;
import colors.ColorPickListener;
import app.network.HistoryItemHolder;
import app.core2.BackPressAction;
import dialogbinding.UnitCountBinding;
import com.simple.easycalc.decimal.calculator.activity.UnitVolumeCrtActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UnitVolumeClickListener implements View.OnClickListener {
    /**
     * Selects the branch; values 0 to 6 have their own cases and any other value, including
     * negatives, takes the default branch.
     */
    public final int action;
    public final UnitVolumeCrtActivity activity;

    public UnitVolumeClickListener(UnitVolumeCrtActivity unitVolumeCrtActivity, int i) {
        this.action = i;
        this.activity = unitVolumeCrtActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UnitVolumeCrtActivity unitVolumeCrtActivity = this.activity;
        // Stays 0, so action 3 builds a UnitVolumeNavigator that runs its case 0: open
        // LengthCrtActivity and finish this screen.
        int i = 0;
        switch (this.action) {
            case 0:
                int i2 = UnitVolumeCrtActivity.defaultIndex;
                unitVolumeCrtActivity.onBackPressed();
                return;
            case 1:
                // Like every binding read here, this throws UninitializedPropertyAccessException
                // if the activity has not set its binding yet.
                UnitVolumeCrtBinding activityBinding2 = unitVolumeCrtActivity.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout llBottomKeyboard = activityBinding2.bottomKeyboard;
                Intrinsics.checkNotNullExpressionValue(llBottomKeyboard, "llBottomKeyboard");
                unitVolumeCrtActivity.animateLinearLayout(llBottomKeyboard);
                return;
            case 2:
                int i3 = UnitVolumeCrtActivity.defaultIndex;
                unitVolumeCrtActivity.getClass();
                Dialog dialog = new Dialog(unitVolumeCrtActivity);
                UnitCountBinding inflate = UnitCountBinding.inflate(unitVolumeCrtActivity.getLayoutInflater());
                dialog.setContentView((LinearLayout) inflate.root);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The width is 90% of the screen width in pixels, -2 is WRAP_CONTENT and
                    // gravity 17 is Gravity.CENTER. The background is cleared only when a window
                    // exists.
                    window.setLayout((int) (unitVolumeCrtActivity.getResources().getDisplayMetrics().widthPixels * 0.9d), -2);
                    window.setGravity(17);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // Both preference files are opened with mode 0, private to the app. Missing keys
                // give -1 for the color and position and 1 for the unit count.
                SharedPreferences sharedPreferences = unitVolumeCrtActivity.getSharedPreferences("SharedPref", 0);
                int i4 = sharedPreferences.getInt("selected_color", -1);
                int i5 = sharedPreferences.getInt("POSITION", -1);
                unitVolumeCrtActivity.selectedColor = i4;
                unitVolumeCrtActivity.selectedPosition = i5;
                TextView textView = (TextView) inflate.colorView;
                // A stored color is a color resource id resolved through ContextCompat; -1 leaves
                // the color view's own tint.
                if (i4 != -1) {
                    ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(unitVolumeCrtActivity, i4));
                    ViewCompat.setBackgroundTintList(textView, valueOf);
                }
                unitVolumeCrtActivity.unitCount = unitVolumeCrtActivity.getSharedPreferences("UnitVolumeConverterPrefs", 0).getInt("selected_unit_volume_count", 1);
                // Backgrounds are refreshed after unitCount is read, so they reflect the stored
                // count.
                UnitVolumeCrtActivity.updateUnitBackgrounds(unitVolumeCrtActivity, inflate);
                // One listener instance serves all three unit rows and receives the dialog binding
                // rather than the dialog.
                DialogClickListener dialogClickListener = new DialogClickListener(1, unitVolumeCrtActivity, inflate);
                ((LinearLayout) inflate.unitOne).setOnClickListener(dialogClickListener);
                ((LinearLayout) inflate.unitTwo).setOnClickListener(dialogClickListener);
                ((LinearLayout) inflate.unitThree).setOnClickListener(dialogClickListener);
                DialogDismissListener dialogDismissListener = new DialogDismissListener(dialog, 23);
                ((ImageView) inflate.closeButton).setOnClickListener(dialogDismissListener);
                // Unlike the unit rows, the color view's listener receives the dialog itself.
                textView.setOnClickListener(new DialogClickListener(2, unitVolumeCrtActivity, dialog));
                dialog.show();
                return;
            case 3:
                int i6 = UnitVolumeCrtActivity.defaultIndex;
                // Actions 3 to 7 differ only in the callback object handed to
                // AdHelper.showInterstitial.
                AdHelper.showInterstitial(unitVolumeCrtActivity, new UnitVolumeNavigator(unitVolumeCrtActivity, i));
                return;
            case 4:
                int i7 = UnitVolumeCrtActivity.defaultIndex;
                AdHelper.showInterstitial(unitVolumeCrtActivity, new ActivityAction(unitVolumeCrtActivity, 24));
                return;
            case 5:
                int i8 = UnitVolumeCrtActivity.defaultIndex;
                AdHelper.showInterstitial(unitVolumeCrtActivity, new BackPressAction(unitVolumeCrtActivity, 22));
                return;
            case 6:
                int i9 = UnitVolumeCrtActivity.defaultIndex;
                AdHelper.showInterstitial(unitVolumeCrtActivity, new ColorPickListener((Object) unitVolumeCrtActivity, 23));
                return;
            default:
                int i10 = UnitVolumeCrtActivity.defaultIndex;
                AdHelper.showInterstitial(unitVolumeCrtActivity, new HistoryItemHolder(unitVolumeCrtActivity, 21));
                return;
        }
    }
}
