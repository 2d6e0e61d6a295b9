/*
 * Closes the AlertDialog it was built with on every click; all five index branches call dismiss
 * the same way, so the index does not change what a click does.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.simple.easycalc.decimal.calculator.activity.CurrencyCrtActivity;

public final class CurrencyPickerDismissListener implements View.OnClickListener {
   public final AlertDialog dialog;
   public final int index;

   public CurrencyPickerDismissListener(AlertDialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      AlertDialog dialog = this.dialog;
      // Any index, including values above 3 or below 0, ends in the same dismiss call.
      switch (index) {
         case 0:
            TextInputEditText inputField = CurrencyCrtActivity.inputEditText;
            dialog.dismiss();
            break;
         case 1:
            inputField = CurrencyCrtActivity.inputEditText;
            dialog.dismiss();
            break;
         case 2:
            inputField = CurrencyCrtActivity.inputEditText;
            dialog.dismiss();
            break;
         case 3:
            inputField = CurrencyCrtActivity.inputEditText;
            dialog.dismiss();
            break;
         default:
            inputField = CurrencyCrtActivity.inputEditText;
            dialog.dismiss();
            break;
      }
   }
}
