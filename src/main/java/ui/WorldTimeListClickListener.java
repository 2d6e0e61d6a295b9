/*
 * Click handler for the world time list: mode 0 saves the current selection and closes the screen,
 * and any other mode triggers the back action.
 */
package ui;

import android.view.View;
import android.widget.EditText;

import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeListActivity;

public final class WorldTimeListClickListener implements View.OnClickListener {
    public final WorldTimeListActivity activity;
    public final int mode;

    public WorldTimeListClickListener(WorldTimeListActivity worldTimeListActivity, int mode) {
        this.mode = mode;
        this.activity = worldTimeListActivity;
    }

    @Override
    public final void onClick(View v) {
        WorldTimeListActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                EditText editText = WorldTimeListActivity.searchEditText;
                // Saving comes before finish(), so the choice is stored before the screen closes.
                activity.saveSelection();
                activity.finish();
                return;
            default:
                EditText editText2 = WorldTimeListActivity.searchEditText;
                activity.onBackPressed();
        }
    }
}
