/*
 * Dispatches clicks on the duration screen according to kind. The back and date kinds delegate to
 * the activity, and the dialog kind builds a confirmation dialog and wires listeners to its two
 * buttons. The remaining kind reads the activity's start and end calendars and shows the period
 * between them as years, months and days. That kind needs startCalendar, endCalendar, dateFormat
 * and binding to be set on the activity first, and it throws if any of them is null.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.activity.DurationCalActivity;

import java.text.DateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.Calendar;
import java.util.Locale;

import androidx.core.view.ViewCompat;

import adapter.DispatchingClickListener;
import app.calendar.DialogDismissListener;
import dates.DateFormats;
import bridge.DialogConfirmBinding;
import json.model.BillDialogViews;

/**
 * Unified click listener for DurationCalActivity.
 * Used for:
 *   kind=0 → Back button
 *   kind=1 → Dialog
 *   kind=2 → Start date picker
 *   kind=3 → End date picker
 *   other kinds → Display result (years, months, days)
 */
public final class DurationClickListener implements View.OnClickListener {

    public final DurationCalActivity activity;
    public final int kind;

    /**
     * kind fixes which branch onClick runs for the whole life of the listener.
     */
    public DurationClickListener(DurationCalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {

            case 0: { // Back
                int i = DurationCalActivity.DEFAULT_FLAG;
                activity.onBackPressed();
                break;
            }

            case 1: { // Dialog
                int i = DurationCalActivity.DEFAULT_FLAG;
                Dialog dialog = new Dialog(activity);
                DialogConfirmBinding bridgeWrapperInflate = DialogConfirmBinding.inflate(activity.getLayoutInflater());
                dialog.setContentView((LinearLayout) bridgeWrapperInflate.root);

                Window window = dialog.getWindow();
                if (window != null) {
                    // Width is 90% of the screen width in pixels, -2 is WRAP_CONTENT for the
                    // height, and gravity 17 centres the dialog.
                    window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
                    window.setGravity(17);
                }

                Window window2 = dialog.getWindow();
                // checkNotNull throws if the dialog has no window; otherwise its default
                // background is replaced with a transparent one.
                kotlin.jvm.internal.Intrinsics.checkNotNull(window2);
                window2.setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                // -1 means no colour was chosen; any other value is used as a colour resource id
                // to tint the action button.
                if (activity.selectedColor != -1) {
                    ColorStateList colorStateListValueOf = ColorStateList.valueOf(
                            activity.getResources().getColor(activity.selectedColor)
                    );
                    ViewCompat.setBackgroundTintList((TextView) bridgeWrapperInflate.actionButton, colorStateListValueOf);
                }

                ((LinearLayout) bridgeWrapperInflate.dismissButton)
                        .setOnClickListener(new DialogDismissListener(dialog, 12));

                ((TextView) bridgeWrapperInflate.actionButton)
                        .setOnClickListener(new DispatchingClickListener(19, dialog, activity));

                // Both buttons are wired before the dialog is shown: the dismiss row closes it,
                // and the action button is handed both the dialog and the activity.
                dialog.show();
                break;
            }

            case 2: { // Start date
                Calendar calendar = activity.startCalendar;
                kotlin.jvm.internal.Intrinsics.checkNotNull(calendar);
                // The boolean tells showDatePicker which calendar is being edited, true for start
                // and false for end. checkNotNull throws if that calendar was never set.
                activity.showDatePicker(calendar, true);
                break;
            }

            case 3: { // End date
                Calendar calendar = activity.endCalendar;
                kotlin.jvm.internal.Intrinsics.checkNotNull(calendar);
                activity.showDatePicker(calendar, false);
                break;
            }

            default: { // Calculate difference
                DateFormat dateFormat = activity.dateFormat;
                kotlin.jvm.internal.Intrinsics.checkNotNull(dateFormat);
                Calendar calendar = activity.startCalendar;
                kotlin.jvm.internal.Intrinsics.checkNotNull(calendar);
                // Both dates are formatted with the activity's DateFormat and parsed back with a
                // US-locale formatter. The two patterns must agree, or LocalDate.parse throws
                // DateTimeParseException, and the round trip drops the time of day.
                String strFormat = dateFormat.format(calendar.getTime());

                DateFormat dateFormat2 = activity.dateFormat;
                kotlin.jvm.internal.Intrinsics.checkNotNull(dateFormat2);
                Calendar calendar2 = activity.endCalendar;
                kotlin.jvm.internal.Intrinsics.checkNotNull(calendar2);
                String strFormat2 = dateFormat2.format(calendar2.getTime());

                // Period.between counts whole years, then months, then days, so 2020-01-15 to
                // 2021-03-10 gives 1 year, 1 month and 23 days. An end date before the start gives
                // negative parts.
                Period periodBetween = Period.between(
                        LocalDate.parse(strFormat, DateFormats.getDateFormatter(Locale.US)),
                        LocalDate.parse(strFormat2, DateFormats.getDateFormatter(Locale.US))
                );

                int years = periodBetween.getYears();
                int months = periodBetween.getMonths();
                int days = periodBetween.getDays();

                // Each label always gets a plural unit, so a count of 1 is shown as "1 years".
                BillDialogViews billDialogViews = activity.binding;
                if (billDialogViews == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) billDialogViews.yearsView).setText(years + " years");

                BillDialogViews billDialogViews2 = activity.binding;
                if (billDialogViews2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) billDialogViews2.monthsView).setText(months + " months");

                BillDialogViews billDialogViews3 = activity.binding;
                if (billDialogViews3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) billDialogViews3.daysView).setText(days + " days");
                break;
            }
        }
    }
}
