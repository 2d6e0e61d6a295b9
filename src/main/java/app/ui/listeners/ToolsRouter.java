package app.ui.listeners;

import android.content.Intent;

import app.ads.CompletionListener;
import com.simple.easycalc.decimal.calculator.Notes.activity.NotesListMainActivity;
import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeAddedListActivity;
import com.simple.easycalc.decimal.calculator.activity.ToolsActivity;

/**
 * Runs after the interstitial of a Tools tile: 0 opens the notes list, any other index the
 * world-time cities, each stacked over Tools.
 */
public final class ToolsRouter implements CompletionListener {
    public final ToolsActivity activity;
    public final int index;

    public ToolsRouter(ToolsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // Every index other than 0, including a negative one, opens the world-time cities.
        switch (this.index) {
            case 0:
                // The intent has no flags, so Tools stays below the new screen and Back returns to
                // it.
                activity.startActivity(new Intent(activity, NotesListMainActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, WorldTimeAddedListActivity.class));
                break;
        }
    }
}
