package O1;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.RequestManager;

import gif.decoder.MessageCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Glide's GifFrameLoader (package-private in the real library; the tree's
 * gif/decoder/MessageCallback kind 0 is its handler callback): d is the request manager that
 * clears finished frame targets; b(frame) shows a ready frame, tells the frame callbacks, and has
 * the frame it replaces cleared (message 2).
 */
public final class h_2 {
    /** Told when a new frame is showing. */
    public interface FrameCallback {
        void onFrameReady();
    }

    public final RequestManager d;
    public final Handler handler;
    public final List<FrameCallback> callbacks = new ArrayList<>();
    public e_2 current;
    public boolean cleared;

    public h_2(RequestManager requestManager) {
        this.d = requestManager;
        this.handler = new Handler(Looper.getMainLooper(), new MessageCallback(this, 0));
    }

    /**
     * Unlike Glide's GifFrameLoader, this stub does not go on to load the next frame.
     */
    public void b(e_2 frame) {
        if (cleared) {
            handler.obtainMessage(2, frame).sendToTarget();
            return;
        }
        if (frame.resource != null) {
            e_2 previous = current;
            current = frame;
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                callbacks.get(i).onFrameReady();
            }
            if (previous != null) {
                handler.obtainMessage(2, previous).sendToTarget();
            }
        }
    }
}
