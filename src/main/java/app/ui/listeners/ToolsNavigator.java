/*
 * Completion callback for ToolsActivity that starts another screen when onComplete runs. The
 * action code set at construction picks the target.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;

import app.ads.CompletionListener;

import com.example.todolistapp.Activitys.MainTodoListActivity;
import com.simple.easycalc.decimal.calculator.activity.DiscountCalActivity;
import com.simple.easycalc.decimal.calculator.activity.ToolsActivity;

public final class ToolsNavigator implements CompletionListener {
    /**
     * 0 selects MainTodoListActivity; every other value selects DiscountCalActivity.
     */
    public final int action;
    public final ToolsActivity activity;

    public ToolsNavigator(ToolsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        switch (action) {
            case 0: {
                Context context = this.activity;
                // Unlike the converter navigators, this does not finish ToolsActivity, so back
                // returns to it.
                context.startActivity(new Intent(context, MainTodoListActivity.class));
                return;
            }
            default: {
                Context context = this.activity;
                context.startActivity(new Intent(context, DiscountCalActivity.class));
                return;
            }
        }
    }
}
