/*
 * Builds the age calculator screen by looking up each required child view of the inflated layout
 * and bundling them into an AgeCalcBinding. It then wires five click handlers to AgeCalcListener
 * instances that differ only by an integer index. The screen keeps a birth Calendar and a today
 * Calendar, both starting at the current time, plus a month-name date formatter, all in public
 * fields. Color theming reads a stored color resource id from the "SharedPref" preferences and
 * applies it in onCreate and again on every onResume. showDatePickerDialog opens a themed picker
 * dialog whose OK button hands the picker, target calendar and flag to DatePickerConfirmListener.
 */
package com.simple.easycalc.decimal.calculator.activity;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.ui.listeners.AgeCalcListener;

import app.binding.AgeCalcBinding;

import app.ads.AdHelper;

import io.AppPrefs;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.simple.easycalc.decimal.calculator.R;

import com.simple.easycalc.decimal.calculator.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.calendar.DialogDismissListener;

import app.ui.listeners.DatePickerConfirmListener;

import colors.ColorPickListener;

public final class AgeCalculatorActivity extends BaseActivity {
    public static final int INITIAL_INDEX = 0;

    /**
     * Assigned at the end of onCreate and null before that point.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Holds a color resource id read from "selected_color", with -1 meaning no color chosen. Both
     * applyColorTheme and showDatePickerDialog refresh it from preferences before use.
     */
    public int selectedColor;

    /**
     * Both calendars are created in onCreate with the current date and time and stay null until
     * then.
     */
    public Calendar birthCalendar;
    public Calendar todayCalendar;

    /**
     * Null until onCreate builds it. Every read in this class checks for null and throws
     * UninitializedPropertyAccessException naming "binding".
     */
    public AgeCalcBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and no attach, so root is the layout's own top view, which the
        // binding constructor casts to LinearLayout.
        final View root = getLayoutInflater().inflate(R.layout.activity_age_calculator, null, false);
        // i always holds the id of the view currently being looked up, so the final exception can
        // name the first one that was not found.
        int i = R.id.adParentLayout;
        FrameLayout adParentLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.adParentLayout);
        if (adParentLayout != null) {
            i = R.id.decBtn1;
            ImageView decBtn1 = (ImageView) ViewBindings.findChildViewById(root, R.id.decBtn1);
            if (decBtn1 != null) {
                i = R.id.decBtn2;
                ImageView decBtn2 = (ImageView) ViewBindings.findChildViewById(root, R.id.decBtn2);
                if (decBtn2 != null) {
                    i = R.id.etBirthDate;
                    TextInputEditText etBirthDate = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etBirthDate);
                    if (etBirthDate != null) {
                        i = R.id.etTodayDate;
                        TextInputEditText etTodayDate = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etTodayDate);
                        if (etTodayDate != null) {
                            i = R.id.ivBack;
                            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, R.id.ivBack);
                            if (ivBack != null) {
                                i = R.id.ll;
                                // The "ll" view must be present for the screen to build, but it is
                                // not stored in the binding.
                                if (ViewBindings.findChildViewById(root, R.id.ll) != null) {
                                    i = R.id.tvAll;
                                    TextView tvAll = (TextView) ViewBindings.findChildViewById(root, R.id.tvAll);
                                    if (tvAll != null) {
                                        i = R.id.tvDays;
                                        TextView tvDays = (TextView) ViewBindings.findChildViewById(root, R.id.tvDays);
                                        if (tvDays != null) {
                                            i = R.id.tvMonths;
                                            TextView tvMonths = (TextView) ViewBindings.findChildViewById(root, R.id.tvMonths);
                                            if (tvMonths != null) {
                                                i = R.id.tvNextBirthYears;
                                                TextView tvNextBirthYears = (TextView) ViewBindings.findChildViewById(root, R.id.tvNextBirthYears);
                                                if (tvNextBirthYears != null) {
                                                    i = R.id.tvNextBirthday;
                                                    TextView tvNextBirthday = (TextView) ViewBindings.findChildViewById(root, R.id.tvNextBirthday);
                                                    if (tvNextBirthday != null) {
                                                        // The argument order must match the AgeCalcBinding
                                                        // constructor, so reordering views here swaps which
                                                        // field each view lands in.
                                                        this.binding = new AgeCalcBinding((LinearLayout) root, adParentLayout, decBtn1, decBtn2, etBirthDate, etTodayDate, ivBack, tvAll, tvDays, tvMonths, tvNextBirthYears, tvNextBirthday);
                                                        // The content view is set only after every lookup
                                                        // succeeded, so a missing view never leaves a
                                                        // half-bound screen showing.
                                                        setContentView(root);
                                                        AgeCalcBinding ageCalcBinding = this.binding;
                                                        if (ageCalcBinding != null) {
                                                            AdHelper.loadBannerAd(this, ageCalcBinding.adParentLayout);
                                                            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
                                                            Bundle eventBundle = new Bundle();
                                                            eventBundle.putString("AgeCalculatorActivity", "AgeCalculator Activity");
                                                            // Logs a named analytics event carrying the
                                                            // one-entry bundle built above.
                                                            instance.a(eventBundle, "Event_AgeCalculatorActivity");
                                                            // Mode 0 is MODE_PRIVATE. A null result is reported
                                                            // under the name "sharedSwitch".
                                                            SharedPreferences sharedPreferences = getSharedPreferences("SharedSetting", 0);
                                                            if (sharedPreferences == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("sharedSwitch");
                                                                throw null;
                                                            }
                                                            // Reads "cal_numSep" with an empty default and only
                                                            // asserts the result is non-null; the value itself
                                                            // is discarded.
                                                            Intrinsics.checkNotNull(sharedPreferences.getString("cal_numSep", ""));
                                                            AppPrefs.applyPreferences(this);
                                                            AgeCalcBinding ageCalcBinding2 = this.binding;
                                                            if (ageCalcBinding2 != null) {
                                                                ((ImageView) ageCalcBinding2.ivBack).setOnClickListener(new AgeCalcListener(this, 0));
                                                                AgeCalcBinding ageCalcBinding3 = this.binding;
                                                                if (ageCalcBinding3 != null) {
                                                                    ageCalcBinding3.decBtn2.setOnClickListener(new AgeCalcListener(this, 1));
                                                                    AgeCalcBinding ageCalcBinding4 = this.binding;
                                                                    if (ageCalcBinding4 != null) {
                                                                        ((TextInputEditText) ageCalcBinding4.etBirthDate).setOnClickListener(new AgeCalcListener(this, 2));
                                                                        AgeCalcBinding ageCalcBinding5 = this.binding;
                                                                        if (ageCalcBinding5 != null) {
                                                                            ((TextInputEditText) ageCalcBinding5.etTodayDate).setOnClickListener(new AgeCalcListener(this, 3));
                                                                            AgeCalcBinding ageCalcBinding6 = this.binding;
                                                                            if (ageCalcBinding6 != null) {
                                                                                ageCalcBinding6.decBtn1.setOnClickListener(new AgeCalcListener(this, 4));
                                                                                // Click events are dispatched on the main thread,
                                                                                // which onCreate occupies, so these fields are set
                                                                                // before any of the listeners above can run.
                                                                                this.birthCalendar = Calendar.getInstance();
                                                                                this.todayCalendar = Calendar.getInstance();
                                                                                // Locale.US fixes English month names whatever the
                                                                                // device language, e.g. "March 05, 2001".
                                                                                this.dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
                                                                                // Must follow binding setup, since applyColorTheme
                                                                                // reads the binding and throws if it is null.
                                                                                applyColorTheme();
                                                                                return;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, if tvDays is absent, i was last set
        // to R.id.tvDays and the message gives that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyColorTheme();
    }

    @Override
    public final void onBackPressed() {
        AdHelper.showInterstitial(this, new ColorPickListener(this, 13));
    }

    /**
     * When no color is stored (-1) nothing changes and every view keeps its layout color.
     * Otherwise five result texts and decBtn1 take the chosen color, while decBtn2 is left as is.
     */
    public final void applyColorTheme() {
        SharedPreferences sharedPreferences = getSharedPreferences("SharedPref", 0);
        this.selectedColor = sharedPreferences.getInt("selected_color", -1);
        // The position value is read but not used by this method.
        sharedPreferences.getInt("POSITION", -1);
        int i2 = this.selectedColor;
        if (i2 != -1) {
            AgeCalcBinding ageCalcBinding = this.binding;
            if (ageCalcBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The stored int is treated as a color resource id and resolved each time through the
            // single-argument getColor.
            int color = getResources().getColor(i2);
            ((TextView) ageCalcBinding.tvNextBirthday).setTextColor(color);
            AgeCalcBinding ageCalcBinding2 = this.binding;
            if (ageCalcBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int color2 = getResources().getColor(i2);
            ageCalcBinding2.tvDays.setTextColor(color2);
            AgeCalcBinding ageCalcBinding3 = this.binding;
            if (ageCalcBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int color3 = getResources().getColor(i2);
            ageCalcBinding3.tvAll.setTextColor(color3);
            AgeCalcBinding ageCalcBinding4 = this.binding;
            if (ageCalcBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int color4 = getResources().getColor(i2);
            ((TextView) ageCalcBinding4.tvNextBirthYears).setTextColor(color4);
            AgeCalcBinding ageCalcBinding5 = this.binding;
            if (ageCalcBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int color5 = getResources().getColor(i2);
            ((TextView) ageCalcBinding5.tvMonths).setTextColor(color5);


            AgeCalcBinding ageCalcBinding6 = this.binding;
            if (ageCalcBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // SRC_IN replaces the icon's visible pixels with the theme color while keeping their
            // transparency.
            ageCalcBinding6.decBtn1.setColorFilter(ContextCompat.getColor(this, i2), PorterDuff.Mode.SRC_IN);

        }
    }

    /**
     * Builds and shows a fresh dialog on each call. initialCalendar seeds the picker and is also
     * passed to the OK handler together with isBirthday.
     */
    public final void showDatePickerDialog(final Calendar initialCalendar, final boolean isBirthday) {
        SharedPreferences sharedPreferences = getSharedPreferences("SharedPref", 0);
        this.selectedColor = sharedPreferences.getInt("selected_color", -1);
        int i = sharedPreferences.getInt("POSITION", -1);
        // POSITION 1 through 11 selects dialog_datepicker1 through dialog_datepicker11; any other
        // value, including the default -1, falls back to dialog_datepicker. For example, POSITION
        // 4 gives dialog_datepicker4.
        int i2 = i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? i != 9 ? i != 10 ? i != 11 ? R.layout.dialog_datepicker : R.layout.dialog_datepicker11 : R.layout.dialog_datepicker10 : R.layout.dialog_datepicker9 : R.layout.dialog_datepicker8 : R.layout.dialog_datepicker7 : R.layout.dialog_datepicker6 : R.layout.dialog_datepicker5 : R.layout.dialog_datepicker4 : R.layout.dialog_datepicker3 : R.layout.dialog_datepicker2 : R.layout.dialog_datepicker1;
        final Dialog dialog = new Dialog(this);
        // Content is set before the view lookups below, which search the dialog's own layout.
        dialog.setContentView(i2);
        Window window = dialog.getWindow();
        if (window != null) {
            // Width is 90% of the screen, e.g. 1080 px gives 972 px. -2 is WRAP_CONTENT for the
            // height, and gravity 17 is Gravity.CENTER.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9d), -2);
            window.setGravity(17);
            // A transparent window background lets the layout's own shape and corners show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Every layout variant chosen above must contain datePicker, buttonOK and buttonCancel, or
        // the calls below fail on null.
        final DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePicker);
        final TextView textView = (TextView) dialog.findViewById(R.id.buttonOK);
        final TextView textView2 = (TextView) dialog.findViewById(R.id.buttonCancel);
        int color = this.selectedColor;
        // The OK button is tinted with the chosen color, or with a fixed fallback color resource
        // when none is stored.
        textView.setBackgroundTintList(ColorStateList.valueOf(color != -1 ? ContextCompat.getColor(this, color)
                : ContextCompat.getColor(this, 2131100221)));
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based in both
        // Calendar and DatePicker, so no offset is needed.
        datePicker.updateDate(initialCalendar.get(1), initialCalendar.get(2), initialCalendar.get(5));
        // The OK handler gets the picker, the calendar to update, this activity, the
        // birth-or-today flag, the dialog and index 0.
        textView.setOnClickListener(new DatePickerConfirmListener(datePicker, initialCalendar, this, isBirthday, dialog, 0));
        // The cancel button gets the dialog through DialogDismissListener with index 4.
        textView2.setOnClickListener(new DialogDismissListener(dialog, 4));
        dialog.show();
    }
}
