package app.ui.listeners;

import android.content.Intent;

import app.ads.CompletionListener;
import com.simple.easycalc.decimal.calculator.activity.CurrencyCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.LoanCalActivity;
import com.simple.easycalc.decimal.calculator.activity.ToolsActivity;

/**
 * Runs after the interstitial of a Tools tile: 0 opens the unit converters (length first),
 * 1 the currency converter, any other index the loan calculator, each stacked over Tools.
 */
public final class ToolsStarter implements CompletionListener {
    public final ToolsActivity activity;
    public final int index;

    public ToolsStarter(ToolsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // Index 2 and any other value not listed fall to the loan calculator.
        switch (this.index) {
            case 0:
                // The intent has no flags, so Tools stays below the new screen and Back returns to
                // it.
                activity.startActivity(new Intent(activity, LengthCrtActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, CurrencyCrtActivity.class));
                break;
            // This branch also takes negative and out-of-range indexes.
            default:
                activity.startActivity(new Intent(activity, LoanCalActivity.class));
                break;
        }
    }
}
