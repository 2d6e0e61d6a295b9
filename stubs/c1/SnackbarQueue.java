package c1;

import android.os.Handler;
import android.os.Looper;

import gif.decoder.MessageCallback;

import i3.h_2;

/**
 * Stand-in for Material's SnackbarManager (package-private state in the real library; the tree's
 * gif/decoder/MessageCallback default kind handles its timeouts): a = the lock, c = the record
 * showing, d = the next record; c(record, event) dismisses a record with the event and stops its
 * timeout. (c1.g_2 is the app's language-row binding.)
 */
public final class SnackbarQueue {
    public final Object a = new Object();
    public h_2 c;
    public h_2 d;
    public final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback(this, 1));

    public boolean c(h_2 record, int event) {
        h_2.Callback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }
}
