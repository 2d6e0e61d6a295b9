/*
 * Provides a Runnable that cancels, when run, the toast it was built with.
 */
package app.ui.listeners;

import android.widget.Toast;

/**
 * The int selector only distinguishes instances and does not change the outcome.
 */
public final class ToastCancelRunnable implements Runnable {
    public final Toast toast;
    public final int value;

    public ToastCancelRunnable(Toast toast, int i) {
        this.value = i;
        this.toast = toast;
    }

    @Override
    public final void run() {
        Toast toast = this.toast;
        // Each case belongs to a different calculator screen; all of them just hide the toast.
        switch (this.value) {
            case 0:
                toast.cancel();
                return;
            case 1:
                toast.cancel();
                return;
            case 2:
                toast.cancel();
                return;
            case 3:
                toast.cancel();
                return;
            case 4:
                toast.cancel();
                return;
            case 5:
                toast.cancel();
                return;
            case 6:
                toast.cancel();
                return;
            case 7:
                toast.cancel();
                return;
            case 8:
                toast.cancel();
                return;
            case 9:
                toast.cancel();
                return;
            // Values outside 0 to 9 also fall here, so any int is accepted and the toast is still
            // cancelled.
            default:
                toast.cancel();
                return;
        }
    }
}
