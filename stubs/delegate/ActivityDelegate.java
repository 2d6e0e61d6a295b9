package delegate;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the AppCompatDelegateImpl state that the tree's app/core2/ListenerAdapter status
 * guard code works on (private fields in the real library): the action-mode bar, two reusable
 * rects, the decor content view, the context, the status guard view and whether the action mode
 * overlays the content.
 */
public final class ActivityDelegate {
    public final Context context;
    public final ViewGroup subDecor;
    public View actionModeView;
    public Rect tempRect1;
    public Rect tempRect2;
    public View statusGuard;
    public boolean overlayActionMode;

    public ActivityDelegate(Context context, ViewGroup subDecor) {
        this.context = context;
        this.subDecor = subDecor;
    }
}
