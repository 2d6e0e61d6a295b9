/*
 * Completion callback for UnitTimeCrtActivity, with the action code fixed at construction. Action
 * 0 opens LengthCrtActivity without a transition animation and finishes the current screen. Any
 * other action only finishes it.
 */
package app.ui.listeners;

import android.content.Intent;

import app.ads.CompletionListener;

import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitTimeCrtActivity;

public final class UnitTimeNavigator implements CompletionListener {
    public final int action;
    public final UnitTimeCrtActivity activity;

    public UnitTimeNavigator(UnitTimeCrtActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        switch (action) {
            case 0: {
                UnitTimeCrtActivity activity = this.activity;
                activity.startActivity(new Intent(activity, LengthCrtActivity.class));
                // Zero for both animations suppresses the transition. finish() then removes the
                // time screen, so back does not return to it.
                activity.overridePendingTransition(0, 0);
                activity.finish();
                return;
            }
            default:
                this.activity.finish();
                return;
        }
    }
}
