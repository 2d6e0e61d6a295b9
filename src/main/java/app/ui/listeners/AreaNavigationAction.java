/*
 * Switches from the area converter screen to the length converter when its onComplete callback
 * runs, with no transition animation. It then closes the area screen.
 */
package app.ui.listeners;

import android.content.Intent;

import com.simple.easycalc.decimal.calculator.activity.AreaCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;

import app.ads.CompletionListener;

/**
 * Holds the screen to leave and a case selector; the selector is read only inside onComplete.
 */
public final class AreaNavigationAction implements CompletionListener {
    public final AreaCrtActivity activity;
    public final int value;

    public AreaNavigationAction(AreaCrtActivity areaCrtActivity, int i) {
        this.value = i;
        this.activity = areaCrtActivity;
    }

    @Override
    public final void onComplete() {
        // Any value, including 0, produces the same three steps, so the selector does not change
        // where the user lands.
        switch (this.value) {
            case 0:
                AreaCrtActivity areaCrtActivity = this.activity;
                areaCrtActivity.startActivity(new Intent(areaCrtActivity, LengthCrtActivity.class));
                // Passing 0 for both animations suppresses the default enter and exit transition
                // between the two screens.
                areaCrtActivity.overridePendingTransition(0, 0);
                areaCrtActivity.finish();
                return;
            default:
                AreaCrtActivity currentActivity = this.activity;
                currentActivity.startActivity(new Intent(currentActivity, LengthCrtActivity.class));
                currentActivity.overridePendingTransition(0, 0);
                currentActivity.finish();
                return;
        }
    }
}
