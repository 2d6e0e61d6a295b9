/*
 * Callback passed to AdHelper.showInterstitial by the volume screen's click listener. Action 0
 * opens LengthCrtActivity with both transition animations set to 0 and finishes the volume screen;
 * any other action only finishes it.
 */
package app.ui.listeners;

import android.content.Intent;

import app.ads.CompletionListener;
import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitVolumeCrtActivity;

public final class UnitVolumeNavigator implements CompletionListener {
    public final int action;
    public final UnitVolumeCrtActivity activity;

    public UnitVolumeNavigator(UnitVolumeCrtActivity unitVolumeCrtActivity, int i) {
        this.action = i;
        this.activity = unitVolumeCrtActivity;
    }

    @Override // app.ads.CompletionListener
    public final void onComplete() {
        UnitVolumeCrtActivity unitVolumeCrtActivity = this.activity;
        switch (this.action) {
            case 0:
                unitVolumeCrtActivity.startActivity(new Intent(unitVolumeCrtActivity, (Class<?>) LengthCrtActivity.class));
                unitVolumeCrtActivity.overridePendingTransition(0, 0);
                // Finishing after starting the next activity removes the volume screen from the
                // back stack.
                unitVolumeCrtActivity.finish();
                return;
            default:
                unitVolumeCrtActivity.finish();
                return;
        }
    }
}
