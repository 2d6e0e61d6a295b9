package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import app.action.LayoutItemOpthionMenuBinding;

/**
 * Shows a to-do row's popup menu by its anchor once the anchor is laid out: below it, or above
 * it when the menu would run off the bottom of the screen.
 */
public final class PopupPositionTask implements Runnable {
    public final View anchor;
    public final Context context;
    public final LayoutItemOpthionMenuBinding binding;
    public final PrefsStore store;
    public final PopupWindow popupWindow;

    public PopupPositionTask(View anchor, Context context, LayoutItemOpthionMenuBinding binding, PrefsStore store, PopupWindow popupWindow) {
        this.anchor = anchor;
        this.context = context;
        this.binding = binding;
        this.store = store;
        this.popupWindow = popupWindow;
    }

    @Override
    public void run() {
        // UNSPECIFIED specs give the menu's full natural height before it is shown.
        this.binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int menuHeight = this.binding.root.getMeasuredHeight();
        int[] location = new int[2];
        this.anchor.getLocationOnScreen(location);
        int screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
        // Example: anchor top 1800, anchor height 100, menu 300, screen 2000. Then 2200 > 2000, so
        // the offset of -400 from the anchor's bottom (1900) puts the menu at 1500 to 1800, ending
        // at the anchor's top.
        if (location[1] + this.anchor.getHeight() + menuHeight > screenHeight) {
            this.popupWindow.showAsDropDown(this.anchor, 0, -(this.anchor.getHeight() + menuHeight));
        } else {
            this.popupWindow.showAsDropDown(this.anchor);
        }
    }
}
