/*
 * Shows the calculator settings screen. onCreate inflates the layout, checks that each required
 * child view exists and keeps them in a CalSettingBinding. It then loads a banner ad, logs an
 * analytics event and wires three views to CalSettingClickListener instances. The switch state is
 * the "switchbtncal" int in "SharedSwitchCal", where a nonzero value means on; it picks which
 * toggle icon shows and whether the theme color from "SharedPref" is applied. applyColorFilters
 * resolves that stored color resource id, with -1 meaning none, and onResume repeats it while the
 * switch is on, while the static updateOptionList restyles option rows around one selected index.
 */
package com.simple.easycalc.decimal.calculator.activity;

import app.common.SettingValueHolder;

import androidx.core.content.ContextCompat;

import app.binding.CalSettingBinding;

import app.ui.listeners.CalSettingClickListener;
import app.ui.listeners.SettingItemClickListener;

import app.ads.AdHelper;

import com.simple.easycalc.decimal.calculator.R;
import io.AppPrefs;

import androidx.viewbinding.ViewBindings;

import com.simple.easycalc.decimal.calculator.activity.BaseActivity;

import menu.AreaMenuListener;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collection;
import java.util.List;

public final class CalSettingActivity extends BaseActivity {

    /**
     * Mirrors the stored switch state read in onCreate: true when "switchbtncal" is nonzero.
     * onResume rereads the preference directly and does not update this field.
     */
    public boolean initialized;

    /**
     * Built once in onCreate before setContentView; applyColorFilters and onResume read views
     * through it, so neither may run before onCreate has filled it.
     */
    public CalSettingBinding binding;

    /**
     * super.onBackPressed is not called, so the default finish does not happen here; back handling
     * is passed to AdHelper together with a listener built from this activity.
     */
    @Override
    public final void onBackPressed() {
        AdHelper.showInterstitial(this, new AreaMenuListener(this, 15));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The inflated root must be a LinearLayout, since it is cast to one below; any lookup that
        // returns null stops onCreate with a NullPointerException naming the missing resource.
        final int layoutId = 2131558432;
        View inflaterView = getLayoutInflater().inflate(layoutId, null, false);

        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(inflaterView, 2131361903);
        if (adContainer == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131361903));

        LinearLayout optionThird = (LinearLayout) ViewBindings.findChildViewById(inflaterView, 2131362074);
        if (optionThird == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362074));

        ImageView soundOnIcon = (ImageView) ViewBindings.findChildViewById(inflaterView, 2131362272);
        if (soundOnIcon == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362272));

        // Required by the layout, but not kept in the binding.
        if (ViewBindings.findChildViewById(inflaterView, 2131362295) == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362295));

        RelativeLayout optionSecond = (RelativeLayout) ViewBindings.findChildViewById(inflaterView, 2131362308);
        if (optionSecond == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362308));

        LinearLayout rootLayout = (LinearLayout) inflaterView;

        ImageView soundOffIcon = (ImageView) ViewBindings.findChildViewById(inflaterView, 2131362673);
        if (soundOffIcon == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362673));

        ImageView toggleOffIcon = (ImageView) ViewBindings.findChildViewById(inflaterView, 2131362675);
        if (toggleOffIcon == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362675));

        ImageView toggleOnIcon = (ImageView) ViewBindings.findChildViewById(inflaterView, 2131362677);
        if (toggleOnIcon == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362677));

        // Argument order must match the CalSettingBinding constructor; several ImageViews are
        // passed side by side, so a swap would still compile but would tint or wire the wrong
        // icon.
        binding = new CalSettingBinding(rootLayout, adContainer, optionThird, soundOnIcon, optionSecond, soundOffIcon, toggleOffIcon, toggleOnIcon);
        setContentView(rootLayout);


        CalSettingBinding binding = this.binding;
        AdHelper.loadBannerAd(this, (FrameLayout) binding.adContainer);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("CalSettingActivity", "CalSetting Activity");
        firebaseAnalytics.a(bundle, "Event_CalSettingActivity");
        AppPrefs.init(this);
        // A missing key reads as 0, so on a first launch the switch starts off; any nonzero stored
        // int counts as on.
        boolean booleanExtra = getSharedPreferences("SharedSwitchCal", 32768).getInt("switchbtncal", 0) != 0;
        initialized = booleanExtra;
        CalSettingBinding binding2 = this.binding;
        // Each of the three views gets its own listener instance, which differs only in the
        // integer passed with the activity.
        CalSettingClickListener clickListener = new CalSettingClickListener(this, 0);
        ((ImageView) binding2.soundOnIcon).setOnClickListener(clickListener);
        CalSettingBinding binding3 = this.binding;
        CalSettingClickListener clickListener2 = new CalSettingClickListener(this, 1);
        ((RelativeLayout) binding3.optionSecond).setOnClickListener(clickListener2);
        CalSettingBinding binding4 = this.binding;
        CalSettingClickListener clickListener3 = new CalSettingClickListener(this, 2);
        ((LinearLayout) binding4.optionThird).setOnClickListener(clickListener3);
        // When the switch is on, the on icon is shown and the off icon hidden (visibility 0 and
        // 8), then the saved theme color is applied. When it is off, visibility stays as the
        // layout sets it and fixed colors are used instead.
        if (booleanExtra) {
            CalSettingBinding binding5 = this.binding;
            ((ImageView) binding5.toggleOnIcon).setVisibility(0);
            CalSettingBinding binding6 = this.binding;
            ((ImageView) binding6.toggleOffIcon).setVisibility(8);
            applyColorFilters();
        } else {
            int color = getColor(R.color.default_bg);
            CalSettingBinding binding7 = this.binding;
            ((ImageView) binding7.soundOffIcon).setColorFilter(color);
            int color2 = getColor(R.color.option_selected);
            CalSettingBinding binding8 = this.binding;
            ((ImageView) binding8.toggleOnIcon).setColorFilter(color2);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The tint is reapplied only while the switch is on, so a color stored while this screen
        // was in the background shows on return; with the switch off nothing is redone.
        if (getSharedPreferences("SharedSwitchCal", 32768).getInt("switchbtncal", 0) != 0) {
            applyColorFilters();
        }
    }

    /**
     * "selected_color" holds a color resource id, not a color, so it is resolved through
     * ContextCompat.getColor. -1, which is also the default for an absent key, selects
     * accent_default instead. Both branches give toggleOnIcon option_selected, so only
     * soundOffIcon follows the theme.
     */
    public final void applyColorFilters() {
        SharedPreferences sharedPreferences = getSharedPreferences("SharedPref", 0);
        int color = sharedPreferences.getInt("selected_color", -1);
        sharedPreferences.getInt("POSITION", -1);
        if (color != -1) {
            int color3 = ContextCompat.getColor(this, color);
            CalSettingBinding binding = this.binding;
            ((ImageView) binding.soundOffIcon).setColorFilter(color3, PorterDuff.Mode.SRC_IN);
            color = getResources().getColor(R.color.option_selected);
            CalSettingBinding binding2 = this.binding;
            ((ImageView) binding2.toggleOnIcon).setColorFilter(color);
            return;
        }
        int color4 = getColor(R.color.accent_default);
        CalSettingBinding binding3 = this.binding;
        ((ImageView) binding3.soundOffIcon).setColorFilter(color4);
        int color5 = getColor(R.color.option_selected);
        CalSettingBinding binding4 = this.binding;
        ((ImageView) binding4.toggleOnIcon).setColorFilter(color5);
    }

    /**
     * Works by index across parallel lists, so icons and selectedOptions must hold at least
     * options.size() entries or get throws IndexOutOfBoundsException. selectedPosition is passed
     * as a color resource id, and -1 falls back to a fixed one. Example: position 1 with three
     * rows gives row 1 20sp text in that color, and rows 0 and 2 14sp in the fixed unselected
     * color. A position outside 0..size-1 highlights no row.
     */
    public static final void updateOptionList(List<? extends LinearLayout> options, List<? extends TextView> icons, List<String> selectedOptions, CalSettingActivity activity, int selectedPosition, SettingValueHolder selectedOption, int position) {
        int optionCount = ((Collection<?>) options).size();

        for (int i = 0; i < optionCount; i++) {
            boolean isSelected = (i == position);
            icons.get(i).setText(selectedOptions.get(i));
            icons.get(i).setTextSize(isSelected ? 20f : 14f);

            int color = isSelected
                    ? ContextCompat.getColor(activity, selectedPosition != -1 ? selectedPosition :  2131100221)
                    : ContextCompat.getColor(activity, 2131100490);
            icons.get(i).setTextColor(color);
            // Each call attaches a new listener that replaces the previous one and carries the row
            // index and all the lists; the last argument is 0 here and 1 in GenSettingActivity.
            options.get(i).setOnClickListener(new SettingItemClickListener(selectedOption, selectedOptions, i, options, icons, activity, selectedPosition, 0));
        }
    }

    public static final int DEFAULT_FLAG = 0;
}
