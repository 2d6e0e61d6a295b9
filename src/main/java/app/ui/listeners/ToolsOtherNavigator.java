/*
 * Opens another screen from ToolsActivity when onComplete is called, with the constructor index
 * choosing the target: 0 for AgeCalculatorActivity, 1 for SettingActivity and any other value for
 * DurationCalActivity.
 */
package app.ui.listeners;

import android.content.Intent;

import app.ads.CompletionListener;
import com.simple.easycalc.decimal.calculator.activity.AgeCalculatorActivity;
import com.simple.easycalc.decimal.calculator.activity.DurationCalActivity;
import com.simple.easycalc.decimal.calculator.activity.SettingActivity;
import com.simple.easycalc.decimal.calculator.activity.ToolsActivity;

public final class ToolsOtherNavigator implements CompletionListener {
   public final ToolsActivity activity;
   public final int index;

   public ToolsOtherNavigator(ToolsActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onComplete() {
      switch (this.index) {
         case 0:
            ToolsActivity activity = this.activity;
            activity.startActivity(new Intent(activity, AgeCalculatorActivity.class));
            // ToolsActivity is not finished here, so Back from the age screen returns to it.
            break;
         case 1:
            activity = this.activity;
            activity.startActivity(new Intent(activity, SettingActivity.class));
            // Only the settings branch finishes ToolsActivity and turns off the transition
            // animation with 0, 0.
            activity.finish();
            activity.overridePendingTransition(0, 0);
            break;
         default:
            activity = this.activity;
            // Like the age branch, this one leaves ToolsActivity on the back stack.
            activity.startActivity(new Intent(activity, DurationCalActivity.class));
            break;
      }
   }
}
