/*
 * Moves from the settings screen to another screen once a CompletionListener callback fires. Mode
 * 0 opens ToolsActivity and any other mode opens ScientificCalActivity. In both cases the settings
 * activity is finished and the screen transition animation is suppressed.
 */
package app.ui.listeners;

import android.content.Intent;

import com.simple.easycalc.decimal.calculator.activity.ScientificCalActivity;
import com.simple.easycalc.decimal.calculator.activity.SettingActivity;
import com.simple.easycalc.decimal.calculator.activity.ToolsActivity;

import app.ads.CompletionListener;

public final class ActivityNavigator implements CompletionListener {
    public final int mode;
    public final SettingActivity activity;

    public ActivityNavigator(SettingActivity settingActivity, int i) {
        this.mode = i;
        this.activity = settingActivity;
    }

    @Override // app.ads.CompletionListener
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                SettingActivity settingActivity = this.activity;
                settingActivity.startActivity(new Intent(settingActivity, ToolsActivity.class));
                settingActivity.finish();
                break;
            default:
                SettingActivity settingActivity2 = this.activity;
                settingActivity2.startActivity(new Intent(settingActivity2, ScientificCalActivity.class));
                settingActivity2.finish();
                break;
        }
        // Passing 0 for both the enter and exit animation turns off the default transition for the
        // switch made above, whichever branch ran.
        this.activity.overridePendingTransition(0, 0);
    }
}
