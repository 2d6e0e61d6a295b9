/*
 * Completion callback handed to AdHelper.showInterstitial: action 0 opens MassCrtActivity and
 * finishes the length screen, while any other value only finishes it.
 */
package app.ui.listeners;

import android.content.Intent;

import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity;

import app.ads.CompletionListener;

public final class LengthToMassNavigator
implements CompletionListener {
    public final int action;
    public final LengthCrtActivity activity;

    public LengthToMassNavigator(LengthCrtActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        switch (action) {
            case 0: {
                LengthCrtActivity lengthCrtActivity = this.activity;
                lengthCrtActivity.startActivity(new Intent(lengthCrtActivity, MassCrtActivity.class));
                // Passing 0 for both animations switches screens without a transition; finishing
                // afterwards removes the length screen from the back stack.
                lengthCrtActivity.overridePendingTransition(0, 0);
                lengthCrtActivity.finish();
                return;
            }
            default:
                this.activity.finish();
                return;
        }
    }
}
