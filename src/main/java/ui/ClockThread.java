/*
 * Background loop that waits refreshDelay milliseconds and then refreshes the activity's times,
 * until the thread is interrupted.
 */
package ui;

import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeAddedListActivity;

public final class ClockThread extends Thread {
    public final WorldTimeAddedListActivity activity;

    public ClockThread(WorldTimeAddedListActivity worldTimeAddedListActivity) {
        this.activity = worldTimeAddedListActivity;
    }

    @Override
    public final void run() {
        WorldTimeAddedListActivity activity = this.activity;
        try {
            while (!isInterrupted()) {
                Thread.sleep(activity.refreshDelay);
                WorldTimeAddedListActivity.updateTimes(activity);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
