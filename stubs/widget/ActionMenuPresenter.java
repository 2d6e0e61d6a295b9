package widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Stand-in for the state of AppCompat's ActionMenuPresenter (a package-private class in the real
 * library) that the tree's app/todo/NotificationParams reads: the presenter's menu and the callback
 * it reports to.
 */
public final class ActionMenuPresenter {
    public MenuBuilder mMenu;
    public MenuPresenter.Callback mCallback;

    public ActionMenuPresenter(MenuBuilder menu, MenuPresenter.Callback callback) {
        this.mMenu = menu;
        this.mCallback = callback;
    }
}
