package i3;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Material's SnackbarManager.SnackbarRecord (package-private in the real library;
 * handled by the tree's gif/decoder/MessageCallback): the snackbar's callback, held weakly, and
 * its duration.
 */
public final class h_2 {
    /** The snackbar side: show it, or dismiss it with an event code. */
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    public final WeakReference<Callback> callback;
    public int duration;

    public h_2(int duration, Callback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
