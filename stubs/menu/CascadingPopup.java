package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for AppCompat's CascadingMenuPopup state (package-private in the real library; the
 * tree's app/core2/ListenerAdapter schedules its submenu hover actions): the hover handler, the
 * popups showing in order, and whether menus close without animation.
 */
public final class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<PopupInfo> showingMenus = new ArrayList<>();
    public boolean shouldCloseImmediately;
}
