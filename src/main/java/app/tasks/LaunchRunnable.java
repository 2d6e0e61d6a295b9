/*
 * Runnable whose run has no effect in any mode: every branch returns at once, mode 1 only after an
 * unused read, so posting or scheduling it changes no state.
 */
package app.tasks;

import com.simple.easycalc.decimal.calculator.activity.SplashActivity;

public final class LaunchRunnable implements Runnable {
    public final int mode;

    public LaunchRunnable(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        // Mode 0 returns at once; mode 1 only reads a static field.
        switch (this.mode) {
            case 0:
                return;
            case 1: {
                int i = SplashActivity.DEFAULT_FLAGS;
                return;
            }
            default: {
                return;
            }
        }
    }
}
