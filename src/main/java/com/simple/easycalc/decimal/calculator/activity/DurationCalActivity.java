/*
 * Shows a duration screen with start and end date fields. onCreate checks and binds the required
 * views into BillDialogViews, loads a banner ad and logs an analytics event. It also attaches
 * DurationClickListener instances to five views and creates the two calendars and the date
 * formatter. applyThemeColors tints the labels and the start icon from the color resource id under
 * "selected_color" and runs from both onCreate and onResume. showDatePicker opens a dialog whose
 * layout depends on the stored "POSITION", loads the given calendar's date into its DatePicker,
 * and hands the picker, the calendar and the isStartDate flag to the confirm listener.
 */
package com.simple.easycalc.decimal.calculator.activity;

import androidx.core.content.ContextCompat;

import com.simple.easycalc.decimal.calculator.R;
import json.model.BillDialogViews;

import app.ui.listeners.DurationClickListener;
import app.ui.listeners.DatePickerConfirmListener;

import app.ads.AdHelper;

import io.AppPrefs;

import androidx.viewbinding.ViewBindings;

import app.calendar.DialogDismissListener;

import app.network.HistoryItemHolder;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class DurationCalActivity extends BaseActivity {

    /**
     * Built once in onCreate before setContentView; applyThemeColors reads views through it, so
     * that method must not run before onCreate has filled it.
     */
    public BillDialogViews binding;

    /**
     * Both calendars start at the current time when onCreate runs, and onResume does not reset
     * them.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;
    /**
     * Built in onCreate with the pattern "MMMM dd, yyyy" and Locale.US, so it gives full English
     * month names, a two-digit day and a four-digit year whatever the device language.
     */
    public SimpleDateFormat dateFormat;

    /**
     * Holds the last color resource id read from "selected_color", or -1 when none is stored;
     * applyThemeColors and showDatePicker both overwrite it on each call.
     */
    public int selectedColor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = 2131558436;
        // The inflated root must be a LinearLayout, since it is cast to one below; a missing child
        // view stops onCreate with a NullPointerException that names its resource.
        View inflaterView = getLayoutInflater().inflate(layoutId, null, false);

        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(inflaterView, 2131361903);
        if (adContainer == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131361903));

        ImageView startIcon = (ImageView) ViewBindings.findChildViewById(inflaterView, 2131361969);
        if (startIcon == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131361969));

        ImageView endIcon = (ImageView) ViewBindings.findChildViewById(inflaterView, 2131361995);
        if (endIcon == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131361995));

        TextInputEditText startInput = (TextInputEditText) ViewBindings.findChildViewById(inflaterView, 2131362151);
        if (startInput == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362151));

        TextInputEditText endInput = (TextInputEditText) ViewBindings.findChildViewById(inflaterView, 2131362158);
        if (endInput == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362158));

        ImageView dateIcon = (ImageView) ViewBindings.findChildViewById(inflaterView, 2131362272);
        if (dateIcon == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362272));

        // Required by the layout, but not kept in the binding.
        if (ViewBindings.findChildViewById(inflaterView, 2131362383) == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362383));

        TextView resultLabel = (TextView) ViewBindings.findChildViewById(inflaterView, 2131362764);
        if (resultLabel == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362764));

        TextView startLabel = (TextView) ViewBindings.findChildViewById(inflaterView, 2131362769);
        if (startLabel == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362769));

        TextView endLabel = (TextView) ViewBindings.findChildViewById(inflaterView, 2131362778);
        if (endLabel == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362778));

        LinearLayout rootLayout = (LinearLayout) inflaterView;
        // Argument order must match the BillDialogViews constructor; the ImageViews, inputs and
        // labels of the same type sit next to each other, so a swap would still compile but would
        // wire or color the wrong view.
        binding = new BillDialogViews(rootLayout, adContainer, startIcon, endIcon, startInput, endInput, dateIcon, resultLabel, startLabel, endLabel);
        setContentView(rootLayout);


        BillDialogViews binding = this.binding;
        AdHelper.loadBannerAd(this, (FrameLayout) binding.adContainer);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("DurationCalActivity", "DurationCal Activity");
        firebaseAnalytics.a(bundle, "Event_DurationCalActivity");
        AppPrefs.init(this);
        SharedPreferences sharedPreferences = getSharedPreferences("SharedSetting", 0);
        // The stored number separator must not be null.
        Objects.requireNonNull(sharedPreferences.getString("cal_numSep", ""));
        BillDialogViews binding2 = this.binding;
        // Each view gets its own listener instance, which differs only in the integer passed with
        // the activity.
        DurationClickListener clickListener = new DurationClickListener(this, 0);
        ((ImageView) binding2.dateIcon).setOnClickListener(clickListener);
        BillDialogViews binding3 = this.binding;
        DurationClickListener clickListener2 = new DurationClickListener(this, 1);
        ((ImageView) binding3.endIcon).setOnClickListener(clickListener2);
        BillDialogViews binding4 = this.binding;
        DurationClickListener clickListener3 = new DurationClickListener(this, 2);
        ((TextInputEditText) binding4.startInput).setOnClickListener(clickListener3);
        BillDialogViews binding5 = this.binding;
        DurationClickListener clickListener4 = new DurationClickListener(this, 3);
        ((TextInputEditText) binding5.endInput).setOnClickListener(clickListener4);
        BillDialogViews binding6 = this.binding;
        DurationClickListener clickListener5 = new DurationClickListener(this, 4);
        ((ImageView) binding6.startIcon).setOnClickListener(clickListener5);
        // Click callbacks run only after onCreate returns, so the calendars and the formatter
        // created here are still ready before the first click.
        this.startCalendar = Calendar.getInstance();
        this.endCalendar = Calendar.getInstance();
        this.dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
        // This runs here and again from onResume, so on first start the same colors are applied
        // twice.
        applyThemeColors();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the default finish does not happen here; back
        // handling is passed to AdHelper with a listener built from this activity.
        AdHelper.showInterstitial(this, new HistoryItemHolder(this, 15));
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyThemeColors();
    }

    /**
     * Tints only when a color is stored: for -1 nothing is touched, so the layout's colors, or
     * those from an earlier call, stay in place. The labels resolve the id through
     * Resources.getColor and the icon through ContextCompat.getColor, and the icon uses SRC_IN so
     * its shape is filled with that single color.
     */
    public final void applyThemeColors() {
        SharedPreferences sharedPreferences = getSharedPreferences("SharedPref", 0);
        int colorRes = sharedPreferences.getInt("selected_color", -1);
        sharedPreferences.getInt("POSITION", -1);
        this.selectedColor = colorRes;
        if (colorRes != -1) {
            int color = getResources().getColor(colorRes);
            BillDialogViews binding = this.binding;
            ((TextView) binding.endLabel).setTextColor(color);
            color = getResources().getColor(colorRes);
            BillDialogViews binding2 = this.binding;
            ((TextView) binding2.startLabel).setTextColor(color);
            color = getResources().getColor(colorRes);
            BillDialogViews  binding3 = this.binding;
            ((TextView) binding3.resultLabel).setTextColor(color);
            color = ContextCompat.getColor(this, colorRes);
            BillDialogViews binding4 = this.binding;
            ((ImageView) binding4.startIcon).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * POSITION values 1 through 11 each select their own dialog layout; any other value, including
     * the -1 read for an absent key, selects the default layout. The given calendar supplies the
     * initial date and is passed on to the confirm listener.
     */
    public final void showDatePicker(Calendar calendar, boolean isStartDate) {
        int layoutRes;
        SharedPreferences sharedPreferences = getSharedPreferences("SharedPref", 0);
        selectedColor = sharedPreferences.getInt("selected_color", -1);

        // The dialog layout follows the selected theme position.
        switch (sharedPreferences.getInt("POSITION", -1)) {
            case 1:
                layoutRes = 2131558494;
                break;
            case 2:
                layoutRes = 2131558495;
                break;
            case 3:
                layoutRes = 2131558496;
                break;
            case 4:
                layoutRes = 2131558497;
                break;
            case 5:
                layoutRes = 2131558498;
                break;
            case 6:
                layoutRes = 2131558499;
                break;
            case 7:
                layoutRes = 2131558500;
                break;
            case 8:
                layoutRes = 2131558501;
                break;
            case 9:
                layoutRes = 2131558491;
                break;
            case 10:
                layoutRes = 2131558492;
                break;
            case 11:
                layoutRes = 2131558493;
                break;
            default:
                layoutRes = 2131558490;
                break;
        }

        Dialog dialog = new Dialog(this);
        dialog.setContentView(layoutRes);

        // getWindow may return null; only when a window exists is the dialog made full width,
        // centered and given a transparent background, so the layout's own shape is what shows.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Back presses and taps outside the dialog both close it without reaching the confirm
        // listener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // Each of the twelve possible layouts must contain these three ids; a missing one yields
        // null here, and the calls below then throw.
        DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePicker);
        TextView confirmButton = (TextView) dialog.findViewById(R.id.buttonOK);
        TextView cancelButton = (TextView) dialog.findViewById(R.id.buttonCancel);

        // With no stored color the confirm button falls back to a fixed color resource;
        // selectedColor was refreshed from preferences at the top of this method.
        confirmButton.setBackgroundTintList(ColorStateList.valueOf(
                selectedColor != -1
                        ? ContextCompat.getColor(this, selectedColor)
                        : ContextCompat.getColor(this, 2131100221)
        ));

        // Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so the month is passed
        // unchanged.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // The confirm listener receives the picker, the calendar, this activity, the flag and the
        // dialog; the cancel button gets a separate listener that holds only the dialog.
        confirmButton.setOnClickListener(new DatePickerConfirmListener(datePicker, calendar, this, isStartDate, dialog, 1));
        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 11));

        dialog.show();
    }

    public static final int DEFAULT_FLAG = 0;
}
