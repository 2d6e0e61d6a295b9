package app.tasks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.simple.easycalc.decimal.calculator.activity.SplashActivity;

/**
 * Runnable whose modes all return without side effects beyond reading a static field.
 */
public final class LaunchRunnable implements Runnable {
    public final int mode;

    public LaunchRunnable(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        // Mode 0 returns at once; others only read a static field.
        switch (this.mode) {
            case 0:
                return;
            case 1: {
                int i = SplashActivity.DEFAULT_FLAGS;
                return;
            }
            default: {
                int i2 = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
        }
    }
}
