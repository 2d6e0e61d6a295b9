/*
 * Reacts to a unit chosen in one of four spinners on the mass converter screen, with the action
 * code telling which unit field to set: 0 the input unit, 1 the first, 2 the second, and any other
 * value the third output unit. Each selection marks the position in this listener's adapter and
 * cuts the unit label down to the text inside its brackets. It then stores that text on the
 * activity, shows it in the selected view and reruns MassCrtActivity.convertAndShow.
 */
package app.ui.listeners;

import kotlin.text.StringsKt;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import ui.spinner.ColorSpinnerAdapter;

import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MassSpinnerListener implements AdapterView.OnItemSelectedListener {
   public final int action;
   public final ColorSpinnerAdapter adapter;
   /**
    * Labels indexed by spinner position; a position outside the array makes the lookup throw
    * ArrayIndexOutOfBoundsException.
    */
   public final String[] units;
   public final MassCrtActivity activity;

   public MassSpinnerListener(ColorSpinnerAdapter adapter, String[] units, MassCrtActivity activity, int action) {
      this.action = action;
      this.adapter = adapter;
      this.units = units;
      this.activity = activity;
   }

   private final void nothingSelectedInputUnit(AdapterView<?> parent) {
   }

   private final void nothingSelectedFirstUnit(AdapterView<?> parent) {
   }

   private final void nothingSelectedSecondUnit(AdapterView<?> parent) {
   }

   private final void nothingSelectedThirdUnit(AdapterView<?> parent) {
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      ColorSpinnerAdapter adapter;
      String unit;
      int start;
      int end;
      MassCrtActivity activity;
      switch(this.action) {
      case 0:
         adapter = this.adapter;
         // The position is stored before notifyDataSetChanged, so the adapter redraws with the new
         // choice.
         adapter.selectedPosition = position;
         adapter.notifyDataSetChanged();
         unit = this.units[position];
         Intrinsics.checkNotNull(unit);
         // Show only the abbreviation inside the brackets
         start = StringsKt.indexOf(unit, "(", 0, false) + 1;
         end = StringsKt.indexOf(unit, ")", 0, false);
         if(1 <= start && start < end) {
            unit = unit.substring(start, end);
         }

         activity = this.activity;
         activity.inputUnit = unit;
         // The selected view shows the short form; a view that is null or not a TextView is left
         // alone.
         if(view instanceof TextView) {
            ((TextView)view).setText(unit);
         }

         // Conversion runs after the unit field is updated, so it uses the new unit.
         MassCrtActivity.convertAndShow(activity);
         return;
      // Actions 1, 2 and the default repeat the same steps and differ only in which unit field
      // they write.
      case 1:
         adapter = this.adapter;
         adapter.selectedPosition = position;
         adapter.notifyDataSetChanged();
         unit = this.units[position];
         Intrinsics.checkNotNull(unit);
         start = StringsKt.indexOf(unit, "(", 0, false) + 1;
         end = StringsKt.indexOf(unit, ")", 0, false);
         if(1 <= start && start < end) {
            unit = unit.substring(start, end);
         }

         activity = this.activity;
         activity.firstUnit = unit;
         if(view instanceof TextView) {
            ((TextView)view).setText(unit);
         }

         MassCrtActivity.convertAndShow(activity);
         return;
      case 2:
         adapter = this.adapter;
         adapter.selectedPosition = position;
         adapter.notifyDataSetChanged();
         unit = this.units[position];
         Intrinsics.checkNotNull(unit);
         start = StringsKt.indexOf(unit, "(", 0, false) + 1;
         end = StringsKt.indexOf(unit, ")", 0, false);
         if(1 <= start && start < end) {
            unit = unit.substring(start, end);
         }

         activity = this.activity;
         activity.secondUnit = unit;
         if(view instanceof TextView) {
            ((TextView)view).setText(unit);
         }

         MassCrtActivity.convertAndShow(activity);
         return;
      default:
         adapter = this.adapter;
         adapter.selectedPosition = position;
         adapter.notifyDataSetChanged();
         unit = this.units[position];
         Intrinsics.checkNotNull(unit);
         start = StringsKt.indexOf(unit, "(", 0, false) + 1;
         end = StringsKt.indexOf(unit, ")", 0, false);
         if(1 <= start && start < end) {
            unit = unit.substring(start, end);
         }

         activity = this.activity;
         activity.thirdUnit = unit;
         if(view instanceof TextView) {
            ((TextView)view).setText(unit);
         }

         MassCrtActivity.convertAndShow(activity);
      }
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
      // Clearing a selection leaves the stored units and the display unchanged for every action.
      switch(this.action) {
      case 0:
      case 1:
      case 2:
      default:
      }
   }
}
