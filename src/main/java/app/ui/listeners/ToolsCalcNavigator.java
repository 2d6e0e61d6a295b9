/*
 * Opens another calculator screen when onComplete is called, with the constructor index choosing
 * the target: 0 for ScientificCalActivity, 1 for HistoryCalActivity and any other value for
 * TipCalActivity.
 */
package app.ui.listeners;

import android.content.Intent;

import app.ads.CompletionListener;
import com.simple.easycalc.decimal.calculator.activity.HistoryCalActivity;
import com.simple.easycalc.decimal.calculator.activity.ScientificCalActivity;
import com.simple.easycalc.decimal.calculator.activity.TipCalActivity;
import com.simple.easycalc.decimal.calculator.activity.ToolsActivity;

public final class ToolsCalcNavigator implements CompletionListener {
   public final ToolsActivity activity;
   public final int index;

   public ToolsCalcNavigator(ToolsActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onComplete() {
      switch (this.index) {
         case 0:
            ToolsActivity activity = this.activity;
            activity.startActivity(new Intent(activity, ScientificCalActivity.class));
            // Finishing ToolsActivity and passing 0, 0 to overridePendingTransition switches
            // screens with no animation and removes Tools from the back stack.
            activity.finish();
            activity.overridePendingTransition(0, 0);
            break;
         case 1:
            activity = this.activity;
            activity.startActivity(new Intent(activity, HistoryCalActivity.class));
            activity.finish();
            activity.overridePendingTransition(0, 0);
            break;
         default:
            activity = this.activity;
            // The tip screen opens on top of ToolsActivity without finishing it, so Back returns
            // to Tools, and the default transition plays.
            activity.startActivity(new Intent(activity, TipCalActivity.class));
            break;
      }
   }
}
