/*
 * Handles clicks on the age calculator screen, with the action code fixed at construction choosing
 * what happens: going back, opening a confirmation dialog, opening the date picker for the birth
 * date or the second date, or computing the age. The age computation reads the activity's date
 * format, its two Calendar fields and its binding, so all of these must be set before a calculate
 * click. It formats both calendars as text and parses that text back into LocalDate values with a
 * US-locale formatter from DateFormats. It then writes the Period parts and the time left to the
 * next birthday into the binding's text views.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import adapter.DispatchingClickListener;
import app.binding.AgeCalcBinding;
import bridge.DialogConfirmBinding;
import app.calendar.DialogDismissListener;
import app.util.DateFormats;

import com.simple.easycalc.decimal.calculator.activity.AgeCalculatorActivity;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.chrono.ChronoLocalDate;
import java.util.Calendar;
import java.util.Locale;

public final class AgeCalcListener implements android.view.View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 goes back, 1 opens the dialog, 2 picks the birth date, 3
    * picks the second date, and any other value computes the age.
    */
   public final int action;
   public final AgeCalculatorActivity activity;

   public AgeCalcListener(AgeCalculatorActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AgeCalculatorActivity activity = this.activity;
      switch(this.action) {
      case 0:
         activity.onBackPressed();
         return;
      case 1: {
         DialogConfirmBinding dialogBinding = DialogConfirmBinding.inflate(LayoutInflater.from(activity));
         Dialog dialog = new Dialog(activity);
         dialog.setContentView((LinearLayout)dialogBinding.rootView);
         Window window = dialog.getWindow();
         if(window != null) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            // The dialog is 90% of the screen width, truncated to an int, so a 1080-pixel-wide
            // display gives a 972-pixel dialog.
            window.setLayout((int)((double)width * 0.9D), -2);
            window.setGravity(17);
         }

         window = dialog.getWindow();
         // Unlike the block above, which skips its settings when there is no window, a null window
         // here makes checkNotNull throw NullPointerException.
         Intrinsics.checkNotNull(window);
         window.setBackgroundDrawableResource(17170445);
         dialog.setCancelable(true);
         dialog.setCanceledOnTouchOutside(true);
         View okButton = (TextView)dialogBinding.okButton;
         View cancelArea = (LinearLayout)dialogBinding.cancelArea;
         // The value -1 means no colour was chosen, so the OK button keeps its default background;
         // any other value is used as a colour resource id.
         if(activity.selectedColor != -1) {
            ColorStateList tint = ColorStateList.valueOf(activity.getResources().getColor(activity.selectedColor));
            ViewCompat.setBackgroundTintList(okButton, tint);
         }

         cancelArea.setOnClickListener(new DialogDismissListener(dialog, 5));
         okButton.setOnClickListener(new DispatchingClickListener(11, dialog, activity));
         dialog.show();
         return;
      }
      case 2: {
         Calendar birthCalendar = activity.birthCalendar;
         // checkNotNull throws NullPointerException when the calendar is unset; true marks the
         // birth date as the one being picked.
         Intrinsics.checkNotNull(birthCalendar);
         activity.showDatePickerDialog(birthCalendar, true);
         return;
      }
      case 3: {
         Calendar todayCalendar = activity.todayCalendar;
         Intrinsics.checkNotNull(todayCalendar);
         // false marks the second date rather than the birth date as the one being picked.
         activity.showDatePickerDialog(todayCalendar, false);
         return;
      }
      default: {
         DateFormat birthFormat = activity.dateFormat;
         Intrinsics.checkNotNull(birthFormat);
         Calendar birthCalendar = activity.birthCalendar;
         Intrinsics.checkNotNull(birthCalendar);
         // Both dates make a round trip through text, so activity.dateFormat must produce exactly
         // the pattern the US-locale formatter reads, or LocalDate.parse throws
         // DateTimeParseException.
         String birthText = birthFormat.format(birthCalendar.getTime());
         DateFormat todayFormat = activity.dateFormat;
         Intrinsics.checkNotNull(todayFormat);
         Calendar todayCalendar = activity.todayCalendar;
         Intrinsics.checkNotNull(todayCalendar);
         String todayText = todayFormat.format(todayCalendar.getTime());
         Locale locale = Locale.US;
         LocalDate birthDate = LocalDate.parse(birthText, DateFormats.formatterFor(locale));
         // Period.between counts whole years, then whole months, then leftover days; if the second
         // date is before the birth date, the parts come out zero or negative.
         Period age = Period.between(birthDate, LocalDate.parse(todayText, DateFormats.formatterFor(locale)));
         int years = age.getYears();
         int months = age.getMonths();
         int days = age.getDays();
         AgeCalcBinding binding = activity.binding;
         // An unset binding throws UninitializedPropertyAccessException; the same check is
         // repeated before each later write.
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         String text = years + " years";
         ((TextView)binding.yearsText).setText(text);
         binding = activity.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         text = months + " months";
         binding.monthsText.setText(text);
         binding = activity.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         text = days + " days";
         binding.daysText.setText(text);
         // Time left until the next birthday
         LocalDate now = LocalDate.now();
         // Moves the birth date into the current year; a leap-day birth date becomes the last day
         // of February in a non-leap year, because withYear clamps the day.
         LocalDate birthday = birthDate.withYear(now.getYear());
         // If this year's birthday has already passed or is today, the target date comes from
         // AgeDateHelper.nextYear; otherwise it is this year's birthday. The count starts from the
         // device's current date, not from the chosen second date.
         Period untilBirthday = Period.between(now, birthday.isBefore((ChronoLocalDate)now) || birthday.isEqual((ChronoLocalDate)now)?AgeDateHelper.nextYear(birthday):birthday);
         // The years part of this period is not shown, only months and days, so a birthday three
         // days away shows 0 months and 3 days.
         int monthsLeft = untilBirthday.getMonths();
         int daysLeft = untilBirthday.getDays();
         AgeCalcBinding nextBinding = activity.binding;
         if(nextBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         text = daysLeft + " days";
         ((TextView)nextBinding.nextBirthdayDaysText).setText(text);
         nextBinding = activity.binding;
         if(nextBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         text = monthsLeft + " months";
         ((TextView)nextBinding.nextBirthdayMonthsText).setText(text);
         return;
      }
      }
   }
}
