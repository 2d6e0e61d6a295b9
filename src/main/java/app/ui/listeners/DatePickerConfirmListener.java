/*
 * Copies the date chosen in a date picker dialog into a Calendar and into the matching text field,
 * then closes the dialog. Action 0 serves the age calculator and any other action serves the
 * duration calculator. In both cases isStartDate decides which of the two fields gets the text.
 * The Calendar is changed in place, so any other holder of the same object sees the new date.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;
import com.simple.easycalc.decimal.calculator.activity.AgeCalculatorActivity;
import com.simple.easycalc.decimal.calculator.activity.DurationCalActivity;

import app.binding.AgeCalcBinding;
import com.simple.easycalc.decimal.calculator.activity.BaseActivity;
import json.model.BillDialogViews;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.util.Calendar;

public final class DatePickerConfirmListener implements android.view.View.OnClickListener {
   public final int action;
   public final DatePicker picker;
   public final Calendar calendar;
   /**
    * Must be an AgeCalculatorActivity for action 0 and a DurationCalActivity for any other action,
    * or the cast in onClick throws ClassCastException.
    */
   public final BaseActivity host;
   public final boolean isStartDate;
   public final Dialog dialog;

   public DatePickerConfirmListener(DatePicker picker, Calendar calendar, BaseActivity host, boolean isStartDate, Dialog dialog, int action) {
      this.action = action;
      this.picker = picker;
      this.calendar = calendar;
      this.host = host;
      this.isStartDate = isStartDate;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Dialog dialog = this.dialog;
      boolean isStartDate = this.isStartDate;
      BaseActivity host = this.host;
      Calendar calendar = this.calendar;
      DatePicker picker = this.picker;
      switch(this.action) {
      case 0: {
         // DatePicker and Calendar both count months from 0, so the month passes through
         // unchanged; the Calendar keeps its time of day.
         calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
         AgeCalculatorActivity ageActivity = (AgeCalculatorActivity)host;
         DateFormat format = ageActivity.dateFormat;
         Intrinsics.checkNotNull(format);
         // The field shows the date in the activity's own format; a null format throws
         // NullPointerException before the field changes, though the Calendar has already been
         // updated.
         String dateText = format.format(calendar.getTime());
         AgeCalcBinding ageBinding;
         // true writes the birth date field, false writes the second date field.
         if(isStartDate) {
            ageBinding = ageActivity.binding;
            if(ageBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((TextInputEditText)ageBinding.birthDateInput).setText(dateText);
         } else {
            ageBinding = ageActivity.binding;
            if(ageBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((TextInputEditText)ageBinding.todayDateInput).setText(dateText);
         }

         // The dialog closes only after the text is set, so an unset binding throws first and
         // leaves the dialog open.
         dialog.dismiss();
         return;
      }
      default: {
         calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
         // Same steps as the age branch, using the duration activity's format and its start and
         // end fields.
         DurationCalActivity durationActivity = (DurationCalActivity)host;
         DateFormat format = durationActivity.dateFormat;
         Intrinsics.checkNotNull(format);
         String dateText = format.format(calendar.getTime());
         BillDialogViews durationBinding;
         if(isStartDate) {
            durationBinding = durationActivity.binding;
            if(durationBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((TextInputEditText)durationBinding.startDateInput).setText(dateText);
         } else {
            durationBinding = durationActivity.binding;
            if(durationBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((TextInputEditText)durationBinding.endDateInput).setText(dateText);
         }

         dialog.dismiss();
      }
      }
   }
}
