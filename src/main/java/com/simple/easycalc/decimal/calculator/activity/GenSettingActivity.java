/*
 * Shows the general settings screen. onCreate checks the required views and binds them into an
 * ImageBinding, loads a banner ad and logs an analytics event. It wires four views, three to
 * GenSettingClickListener instances and one to a NoOpClickListener. The switch state is the
 * "switchbtn" int in "SharedSwitch", with nonzero meaning on, and it decides the toggle icons and
 * whether the stored theme color is applied. applyColorFilters resolves the color resource id
 * under "selected_color", with -1 meaning none, and onResume reapplies it while the switch is on;
 * the static updateOptionList restyles option rows around one selected index.
 */
package com.simple.easycalc.decimal.calculator.activity;

import app.tasks.NoOpClickListener;

import app.common.SettingValueHolder;

import app.window.ImageBinding;

import androidx.core.content.ContextCompat;

import app.ui.listeners.GenSettingClickListener;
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

public final class GenSettingActivity extends BaseActivity {

    /**
     * Set to true only when the stored switch is on; otherwise it keeps its default false, and
     * onResume does not update it.
     */
    public boolean initialized;

    /**
     * Built once in onCreate before setContentView; applyColorFilters reads views through it, so
     * that method must not run before onCreate has filled it.
     */
    public ImageBinding binding;

    /**
     * super.onBackPressed is not called, so the default finish does not happen here; back handling
     * is passed to AdHelper with a listener built from this activity.
     */
    @Override
    public final void onBackPressed() {
        AdHelper.showInterstitial(this, new AreaMenuListener(this, 17));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inflated root must be a LinearLayout, since it is cast to one below; a missing child
        // view stops onCreate with a NullPointerException that names its resource.
        final int layoutId = 2131558438;
        View inflaterView = getLayoutInflater().inflate(layoutId, null, false);

        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(inflaterView, 2131361903);
        if (adContainer == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131361903));

        ImageView soundOnIcon = (ImageView) ViewBindings.findChildViewById(inflaterView, 2131362272);
        if (soundOnIcon == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362272));

        LinearLayout optionThird = (LinearLayout) ViewBindings.findChildViewById(inflaterView, 2131362295);
        if (optionThird == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362295));

        RelativeLayout switchLayout = (RelativeLayout) ViewBindings.findChildViewById(inflaterView, 2131362308);
        if (switchLayout == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362308));

        LinearLayout rootLayout = (LinearLayout) inflaterView;

        LinearLayout optionSecond = (LinearLayout) ViewBindings.findChildViewById(inflaterView, 2131362497);
        if (optionSecond == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362497));

        ImageView soundOffIcon = (ImageView) ViewBindings.findChildViewById(inflaterView, 2131362673);
        if (soundOffIcon == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362673));

        ImageView toggleOffIcon = (ImageView) ViewBindings.findChildViewById(inflaterView, 2131362675);
        if (toggleOffIcon == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362675));

        ImageView toggleOnIcon = (ImageView) ViewBindings.findChildViewById(inflaterView, 2131362677);
        if (toggleOnIcon == null) throw new NullPointerException("Missing required view with ID: " + inflaterView.getResources().getResourceName(2131362677));

        // Argument order must match the ImageBinding constructor; optionThird and optionSecond are
        // both LinearLayouts and the icons are all ImageViews, so a swap would still compile but
        // would wire the wrong view.
        binding = new ImageBinding(rootLayout, adContainer, soundOnIcon, optionThird, switchLayout, optionSecond, soundOffIcon, toggleOffIcon, toggleOnIcon);
        setContentView(rootLayout);

        ImageBinding binding = this.binding;
        AdHelper.loadBannerAd(this, (FrameLayout) binding.adContainer);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("GenSettingActivity", "GenSetting Activity");
        firebaseAnalytics.a(bundle, "Event_GenSettingActivity");
        AppPrefs.init(this);
        getSharedPreferences("MyPrefs", 0);
        ImageBinding binding2 = this.binding;
        // The three GenSettingClickListener instances differ only in the integer passed with the
        // activity.
        GenSettingClickListener clickListener = new GenSettingClickListener(this, 0);
        ((ImageView) binding2.soundOnIcon).setOnClickListener(clickListener);
        ImageBinding binding3 = this.binding;
        NoOpClickListener noOpClickListener = new NoOpClickListener(1);
        ((LinearLayout) binding3.optionThird).setOnClickListener(noOpClickListener);
        ImageBinding binding4 = this.binding;
        GenSettingClickListener clickListener2 = new GenSettingClickListener(this, 1);
        ((LinearLayout) binding4.optionSecond).setOnClickListener(clickListener2);
        ImageBinding binding5 = this.binding;
        GenSettingClickListener clickListener3 = new GenSettingClickListener(this, 2);
        ((RelativeLayout) binding5.switchLayout).setOnClickListener(clickListener3);
        // A missing key reads as 0, so the switch starts off. When it is on, the on icon is shown,
        // the off icon hidden (visibility 0 and 8) and the theme color applied; when it is off,
        // visibility stays as the layout sets it and fixed colors are used.
        if (getSharedPreferences("SharedSwitch", 32768).getInt("switchbtn", 0) != 0) {
            initialized = true;
            ImageBinding binding6 = this.binding;
            ((ImageView) binding6.toggleOnIcon).setVisibility(0);
            ImageBinding binding7 = this.binding;
            ((ImageView) binding7.toggleOffIcon).setVisibility(8);
            applyColorFilters();
        } else {
            int color = getColor(R.color.default_bg);
            ImageBinding binding8 = this.binding;
            ((ImageView) binding8.soundOffIcon).setColorFilter(color);
            int color2 = getColor(R.color.option_selected);
            ImageBinding binding9 = this.binding;
            ((ImageView) binding9.toggleOnIcon).setColorFilter(color2);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The tint is reapplied only while the switch is on, so a color stored while this screen
        // was in the background shows on return.
        if (getSharedPreferences("SharedSwitch", 32768).getInt("switchbtn", 0) != 0) {
            applyColorFilters();
        }
    }

    /**
     * "selected_color" holds a color resource id that is resolved through ContextCompat.getColor;
     * -1, which is also the default for an absent key, selects accent_default. Both branches give
     * toggleOnIcon option_selected, so only soundOffIcon follows the theme.
     */
    public final void applyColorFilters() {
        SharedPreferences sharedPreferences = getSharedPreferences("SharedPref", 0);
        int color = sharedPreferences.getInt("selected_color", -1);
        sharedPreferences.getInt("POSITION", -1);
        if (color != -1) {
            int colorAccent = ContextCompat.getColor(this, color);
            ImageBinding binding = this.binding;
            ((ImageView) binding.soundOffIcon).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
            color = getResources().getColor(R.color.option_selected);
            ImageBinding binding2 = this.binding;
            ((ImageView) binding2.toggleOnIcon).setColorFilter(color);
            return;
        }
        int color2 = getColor(R.color.accent_default);
        ImageBinding binding3 = this.binding;
        ((ImageView) binding3.soundOffIcon).setColorFilter(color2);
        int color3 = getColor(R.color.option_selected);
        ImageBinding binding4 = this.binding;
        ((ImageView) binding4.toggleOnIcon).setColorFilter(color3);
    }

    /**
     * Works by index across parallel lists, so icons and selectedOptions need at least
     * options.size() entries or get throws IndexOutOfBoundsException. selectedPosition is used as
     * a color resource id, with -1 falling back to a fixed one. Example: position 0 with two rows
     * gives row 0 18sp text in that color and row 1 14sp in the fixed unselected color. A position
     * outside the list highlights no row.
     */
    public static final void updateOptionList(List<? extends LinearLayout> options, List<? extends TextView> icons, List<String> selectedOptions, GenSettingActivity activity, int selectedPosition, SettingValueHolder selectedOption, int position) {
        int optionCount = ((Collection<?>) options).size();

        for (int i = 0; i < optionCount; i++) {
            boolean isSelected = (i == position);
            icons.get(i).setText(selectedOptions.get(i));
            icons.get(i).setTextSize(isSelected ? 18f : 14f);

            int color = isSelected
                    ? ContextCompat.getColor(activity, selectedPosition != -1 ? selectedPosition :  2131100221)
                    : ContextCompat.getColor(activity, 2131100490);
            icons.get(i).setTextColor(color);
            // Each call attaches a new listener that replaces the previous one and carries the row
            // index and all the lists; the last argument is 1 here and 0 in CalSettingActivity.
            options.get(i).setOnClickListener(new SettingItemClickListener(selectedOption, selectedOptions, i, options, icons, activity, selectedPosition, 1));
        }
    }

    public static final int DEFAULT_FLAG = 0;
}
