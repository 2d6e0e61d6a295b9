/*
 * Serves as the completion callback for leaving settings. Value 0 goes to the scientific
 * calculator and closes settings without animation; any other value opens the theme screen while
 * settings stays open.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;

import com.simple.easycalc.decimal.calculator.activity.ScientificCalActivity;
import com.simple.easycalc.decimal.calculator.activity.SettingActivity;
import com.simple.easycalc.decimal.calculator.activity.ThemeActivity;

import app.ads.CompletionListener;

public final class SettingNavigationAction implements CompletionListener {
    public final SettingActivity activity;
    public final int value;

    public SettingNavigationAction(SettingActivity settingActivity, int i) {
        this.value = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onComplete() {
        switch (this.value) {
            case 0:
                SettingActivity settingActivity = this.activity;
                settingActivity.startActivity(new Intent(settingActivity, ScientificCalActivity.class));
                // startActivity is issued first; finish and the no-animation override follow, so
                // the new screen is already requested when settings closes.
                settingActivity.finish();
                settingActivity.overridePendingTransition(0, 0);
                return;
            default:
                Context context = this.activity;
                // finish is not called here, so the settings screen remains beneath the theme
                // screen.
                context.startActivity(new Intent(context, ThemeActivity.class));
                return;
        }
    }
}
