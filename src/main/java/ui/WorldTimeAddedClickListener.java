/*
 * Click handler for the added world times screen: mode 0 goes through an interstitial ad step, and
 * every other mode acts like pressing back.
 */
package ui;

import action.ActivityAction;

import app.ads.AdHelper;

import android.view.View;

import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeAddedListActivity;

public final class WorldTimeAddedClickListener implements View.OnClickListener {
    public final WorldTimeAddedListActivity activity;
    public final int mode;


    public WorldTimeAddedClickListener(WorldTimeAddedListActivity worldTimeAddedListActivity, int mode) {
        this.mode = mode;
        this.activity = worldTimeAddedListActivity;
    }

    @Override
    public final void onClick(View view) {
        WorldTimeAddedListActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int defaultId = WorldTimeAddedListActivity.DEFAULT_ID;
                // The click does nothing else itself; the next step is left to AdHelper and the
                // ActivityAction built with code 11.
                AdHelper.showInterstitial(activity, new ActivityAction(activity, 11));
                return;
            }
            default:
                int defaultId = WorldTimeAddedListActivity.DEFAULT_ID;
                activity.onBackPressed();
        }
    }
}
