package listeners;

import android.content.Intent;

import app.ads.CompletionListener;
import com.simple.easycalc.decimal.calculator.activity.ScientificCalActivity;
import com.simple.easycalc.decimal.calculator.activity.ToolsActivity;

/**
 * Runs after the interstitial of the Tools back press: the screens that open Tools finish
 * themselves, so Tools goes back to the calculator and finishes (kind 2, its only caller).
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
        activity.startActivity(new Intent(activity, ScientificCalActivity.class));
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
