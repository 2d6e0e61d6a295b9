/*
 * Routes each click on the history screen through AdHelper.showInterstitial, handing it an action
 * built from the activity and a fixed integer per kind. What runs after the ad is left to that
 * action, and the listener itself keeps no state.
 */
package app.ui.listeners;

import android.view.View;

import com.simple.easycalc.decimal.calculator.activity.HistoryCalActivity;

import action.ActivityAction;
import app.ads.AdHelper;
import colors.ColorPickListener;
import app.core2.BackPressAction;

/**
 * Unified click listener for HistoryCalActivity.
 * Each kind hands its own action to AdHelper.showInterstitial:
 * - kind=0 → ActivityAction
 * - kind=1 → BackPressAction
 * - other kinds → ColorPickListener
 */
public final class HistoryClickListener implements View.OnClickListener {

    public final HistoryCalActivity activity;
    public final int kind;

    public HistoryClickListener(HistoryCalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(final View view) {
        // The branch is fixed by kind at construction; each click builds a fresh action object.
        switch (kind) {
            case 0: {
                int i = HistoryCalActivity.DEFAULT_INDEX;
                AdHelper.showInterstitial(activity, new ActivityAction(activity, 18));
                break;
            }
            case 1: {
                int i = HistoryCalActivity.DEFAULT_INDEX;
                AdHelper.showInterstitial(activity, new BackPressAction(activity, 14));
                break;
            }
            default: {
                int i = HistoryCalActivity.DEFAULT_INDEX;
                AdHelper.showInterstitial(activity, new ColorPickListener((Object) activity, 17));
                break;
            }
        }
    }
}
