package appcompat;

import android.view.Menu;
import android.view.Window;

/**
 * Stand-in for the AppCompatDelegateImpl panel state that the tree's app/todo/NotificationParams
 * menu callback works on (package-private members in the real library): the panels, the window,
 * whether there is an action bar and whether the delegate is destroyed; closing a panel tells the
 * window callback and closes its menu.
 */
public final class AppCompatDelegateImpl {
    public final Window mWindow;
    public PanelFeatureState[] mPanels;
    public boolean mHasActionBar;
    public boolean mDestroyed;

    public AppCompatDelegateImpl(Window window) {
        this.mWindow = window;
    }

    public void callOnPanelClosed(int featureId, PanelFeatureState panel, Menu menu) {
        // Unlike AppCompat, a null panel is not looked up in mPanels by feature id.
        if (menu == null && panel != null) {
            menu = panel.menu;
        }
        if ((panel == null || panel.isOpen) && !mDestroyed) {
            Window.Callback callback = mWindow.getCallback();
            if (callback != null) {
                callback.onPanelClosed(featureId, menu);
            }
        }
    }

    public void closePanel(PanelFeatureState panel, boolean doCallback) {
        if (doCallback && panel.isOpen) {
            callOnPanelClosed(panel.featureId, panel, null);
        }
        panel.isOpen = false;
        if (panel.menu != null) {
            panel.menu.close();
        }
    }
}
