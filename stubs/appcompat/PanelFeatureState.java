package appcompat;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for AppCompatDelegateImpl.PanelFeatureState (package-private in the real library; read
 * by the tree's app/todo/NotificationParams): a window panel's feature id, its menu and whether it
 * is open.
 */
public final class PanelFeatureState {
    public final int featureId;
    public MenuBuilder menu;
    public boolean isOpen;

    public PanelFeatureState(int featureId) {
        this.featureId = featureId;
    }
}
