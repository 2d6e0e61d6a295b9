package app.core2;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import menu.CascadingPopup;
import menu.PopupInfo;

/**
 * Stand-in for AppCompat CascadingMenuPopup's delayed submenu-hover action (library internals
 * posted by the tree's ListenerAdapter): closes the popup opened after the hovered one, then opens
 * the hovered item's submenu.
 */
public final class PendingAction implements Runnable {
    public final ListenerAdapter owner;
    public final PopupInfo nextInfo;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public PendingAction(ListenerAdapter owner, PopupInfo nextInfo, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        CascadingPopup popup = (CascadingPopup) owner.target;
        if (nextInfo != null) {
            popup.shouldCloseImmediately = true;
            nextInfo.menu.close(false);
            popup.shouldCloseImmediately = false;
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}
