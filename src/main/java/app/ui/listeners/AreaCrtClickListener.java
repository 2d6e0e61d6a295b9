/*
 * Routes clicks on the area converter screen by a fixed action code. Codes 0 to 3, and any code
 * outside 0 to 6, hand a follow-up object to AdHelper.showInterstitial. Code 4 goes back, code 5
 * animates the bottom keyboard, and code 6 builds a dialog for choosing how many unit rows to
 * show. That dialog reads the saved colour, theme position and unit count from shared preferences
 * and stores them on the activity before calling AreaCrtActivity.bindUnitRows.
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
import app.binding.AreaCrtBinding;
import app.calendar.DialogDismissListener;
import colors.ColorPickListener;
import menu.AreaMenuListener;
import app.core2.BackPressAction;
import dialogbinding.UnitCountBinding;

import com.simple.easycalc.decimal.calculator.activity.AreaCrtActivity;

import kotlin.jvm.internal.Intrinsics;

import adapter.DispatchingClickListener;

public final class AreaCrtClickListener implements android.view.View.OnClickListener {
   public final int action;
   public final AreaCrtActivity activity;

   public AreaCrtClickListener(AreaCrtActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AreaCrtActivity activity = this.activity;
      switch(this.action) {
      case 0:
         // Codes 0 to 3 differ only in the class and code of the follow-up object passed to
         // AdHelper.showInterstitial.
         AdHelper.showInterstitial(activity, new AreaMenuListener(activity, 14));
         return;
      case 1:
         AdHelper.showInterstitial(activity, new ActivityAction(activity, 15));
         return;
      case 2:
         AdHelper.showInterstitial(activity, new BackPressAction(activity, 13));
         return;
      case 3:
         AdHelper.showInterstitial(activity, new ColorPickListener((Object)activity, 14));
         return;
      case 4:
         activity.onBackPressed();
         return;
      case 5: {
         AreaCrtBinding binding = activity.binding;
         // An unset binding throws UninitializedPropertyAccessException before the keyboard layout
         // is touched.
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         LinearLayout keyboard = binding.llBottomKeyboard;
         Intrinsics.checkNotNullExpressionValue(keyboard, "llBottomKeyboard");
         activity.animateLinearLayout(keyboard);
         return;
      }
      case 6: {
         Dialog dialog = new Dialog(activity);
         UnitCountBinding dialogBinding = UnitCountBinding.inflate(activity.getLayoutInflater());
         dialog.setContentView((LinearLayout)dialogBinding.rootView);
         Window window = dialog.getWindow();
         if(window != null) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            // The dialog is 90% of the screen width, so a 720-pixel display gives a 648-pixel
            // dialog; all window settings are skipped when getWindow returns null.
            window.setLayout((int)((double)width * 0.9D), -2);
            window.setGravity(17);
            window.setBackgroundDrawableResource(17170445);
         }

         dialog.setCancelable(true);
         dialog.setCanceledOnTouchOutside(true);
         SharedPreferences preferences = activity.getSharedPreferences("SharedPref", 0);
         // Both values default to -1 when they were never saved; a colour of -1 leaves the colour
         // view with its default background.
         int color = preferences.getInt("selected_color", -1);
         int position = preferences.getInt("POSITION", -1);
         activity.selectedColor = color;
         activity.themePosition = position;
         View colorView = (TextView)dialogBinding.colorView;
         if(color != -1) {
            ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(activity, color));
            ViewCompat.setBackgroundTintList(colorView, tint);
         }

         // The row count comes from a separate preferences file and defaults to 1 when unset; it
         // is stored on the activity before the rows are bound.
         activity.unitCount = activity.getSharedPreferences("UnitAreaConverterPrefs", 0).getInt("selected_unit_area_count", 1);
         AreaCrtActivity.bindUnitRows(activity, dialogBinding);
         // One listener instance, built with code 12, the activity and the dialog binding, is
         // attached to all three option rows.
         DispatchingClickListener rowListener = new DispatchingClickListener(12, activity, dialogBinding);
         ((LinearLayout)dialogBinding.thirdOptionRow).setOnClickListener(rowListener);
         ((LinearLayout)dialogBinding.secondOptionRow).setOnClickListener(rowListener);
         ((LinearLayout)dialogBinding.firstOptionRow).setOnClickListener(rowListener);
         DialogDismissListener dismissListener = new DialogDismissListener(dialog, 6);
         ((ImageView)dialogBinding.closeButton).setOnClickListener(dismissListener);
         // The colour view gets code 13 together with the dialog, while the rows get the dialog
         // binding.
         colorView.setOnClickListener(new DispatchingClickListener(13, activity, dialog));
         dialog.show();
         return;
      }
      default:
         // Any code other than 0 to 6 takes this path.
         AdHelper.showInterstitial(activity, new AreaNavigationAction(activity, 0));
      }
   }
}
