/*
 * Serves as the completion callback for two exits from the settings screen, chosen by value. Value
 * 0 opens the calculation history screen and closes settings without animation. Any other value
 * opens the language screen, putting a from extra of Setting on the intent, then closes settings.
 */
package app.ui.listeners;

import android.content.Intent;

import com.simple.easycalc.decimal.calculator.activity.HistoryCalActivity;
import com.simple.easycalc.decimal.calculator.activity.LangActivity;
import com.simple.easycalc.decimal.calculator.activity.SettingActivity;

import app.ads.CompletionListener;

public final class SettingLangNavigationAction implements CompletionListener {
    public final SettingActivity activity;
    public final int value;

    public SettingLangNavigationAction(SettingActivity settingActivity, int i) {
        this.value = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onComplete() {
        switch (this.value) {
            case 0:
                SettingActivity settingActivity = this.activity;
                settingActivity.startActivity(new Intent(settingActivity, HistoryCalActivity.class));
                settingActivity.finish();
                // The transition override comes after finish here; with 0 and 0 it drops the
                // animation for this switch.
                settingActivity.overridePendingTransition(0, 0);
                return;
            default:
                SettingActivity currentActivity = this.activity;
                Intent intent = new Intent(currentActivity, LangActivity.class);
                intent.putExtra("from", "Setting");
                currentActivity.startActivity(intent);
                // Unlike case 0, no transition override follows, so the default animation plays.
                currentActivity.finish();
                return;
        }
    }
}
