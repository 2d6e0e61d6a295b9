package listeners;

import android.content.Intent;

import app.ads.CompletionListener;
import com.simple.easycalc.decimal.calculator.activity.ScientificCalActivity;
import com.simple.easycalc.decimal.calculator.activity.ToolsActivity;

/**
 * Runs after the interstitial of the Tools back press: the screens that open Tools from the
 * history or the settings finish themselves, so Tools goes back to the calculator and finishes
 * (kind 2, its only caller).
 */
public final class ToolsOptionD implements CompletionListener {
    public final ToolsActivity activity;
    public final int kind;

    public ToolsOptionD(ToolsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // The calculator is the task's first screen: bring that one back rather than a second one.
        activity.startActivity(new Intent(activity, ScientificCalActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // Finish only after starting the calculator, so Tools is gone from the back stack when the
        // calculator shows.
        activity.finish();
        // Both animations are zero, so the switch to the calculator shows without a transition.
        activity.overridePendingTransition(0, 0);
    }
}
