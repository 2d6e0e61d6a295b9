/*
 * Completion callback bound to one length-converter screen; firing it opens the time converter and
 * closes the length screen.
 */
package actions;

import android.content.Intent;

import app.ads.CompletionListener;

import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitTimeCrtActivity;

/** Runs after the interstitial step: kind 19 switches the length converter to the time tab. */
public final class ActivityTask implements CompletionListener {
    public final LengthCrtActivity activity;
    public final int kind;

    public ActivityTask(LengthCrtActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        activity.startActivity(new Intent(activity, UnitTimeCrtActivity.class));
        // Placed right after startActivity so this switch runs with no animation.
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }
}
