/*
 * Runs when a CompletionListener callback fires: action 0 moves from the mass converter to the
 * length converter, and any other action just closes the mass screen.
 */
package app.ui.listeners;

import android.content.Intent;

import app.ads.CompletionListener;

import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity;

public final class MassCrtExitListener implements CompletionListener {
   public final int action;
   public final MassCrtActivity activity;

   public MassCrtExitListener(MassCrtActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onComplete() {
      switch(this.action) {
      case 0:
         MassCrtActivity activity = this.activity;
         Intent intent = new Intent(activity, LengthCrtActivity.class);
         activity.startActivity(intent);
         // Passing zero for both animations switches screens with no transition; finish then
         // removes the mass screen from the back stack.
         activity.overridePendingTransition(0, 0);
         activity.finish();
         return;
      default:
         this.activity.finish();
      }
   }
}
