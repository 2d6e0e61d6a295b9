package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for AppCompat CascadingMenuPopup's per-menu info (package-private in the real library;
 * read by the tree's app/core2/ListenerAdapter): the menu a shown popup belongs to.
 */
public final class PopupInfo {
    public final MenuBuilder menu;

    public PopupInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
