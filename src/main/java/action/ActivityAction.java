/*
 * Completion callback that carries a target screen and a kind code and, when fired, performs the
 * navigation that kind selects. The target must be an Activity, since onComplete casts it. Any
 * kind without its own case falls through to finishing the screen.
 */
package action;

import android.app.Activity;
import android.content.Intent;

import app.ads.CompletionListener;

import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeListActivity;
import com.simple.easycalc.decimal.calculator.activity.AreaCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.DataCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.HistoryCalActivity;
import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.ScientificCalActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitTimeCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitVolumeCrtActivity;

/**
 * Runs after the interstitial step, by kind: 5 and 16 close the screen; 11 opens the time-zone list;
 * 15, 17, 20, 21, 23 and 24 switch converter tabs with no animation; 18 leaves the history for the
 * calculator; 22 opens the history over the calculator.
 */
public final class ActivityAction implements CompletionListener {
    public final Object target;
    public final int kind;

    public ActivityAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        Activity activity = (Activity) this.target;
        switch (this.kind) {
            case 11:
                activity.startActivity(new Intent(activity, WorldTimeListActivity.class));
                return;
            case 15:
                switchTab(activity, UnitVolumeCrtActivity.class);
                return;
            case 17:
                switchTab(activity, UnitTimeCrtActivity.class);
                return;
            case 18:
                activity.startActivity(new Intent(activity, ScientificCalActivity.class));
                activity.finish();
                // Called after finish so the closing screen and the opening calculator switch with
                // no animation.
                activity.overridePendingTransition(0, 0);
                return;
            case 20:
                switchTab(activity, UnitVolumeCrtActivity.class);
                return;
            case 21:
                switchTab(activity, AreaCrtActivity.class);
                return;
            case 22:
                // Unlike the other cases, this one keeps the current screen open and waits for a
                // result under the calculator's HISTORY_REQUEST code.
                activity.startActivityForResult(new Intent(activity, HistoryCalActivity.class), ScientificCalActivity.HISTORY_REQUEST);
                activity.overridePendingTransition(0, 0);
                return;
            case 23:
                switchTab(activity, DataCrtActivity.class);
                return;
            case 24:
                switchTab(activity, MassCrtActivity.class);
                return;
            default:
                activity.finish();
        }
    }

    /**
     * Starts the given screen, turns off the transition animation for that start, then finishes
     * the current one, so back does not return to the old tab.
     */
    public static void switchTab(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }
}
