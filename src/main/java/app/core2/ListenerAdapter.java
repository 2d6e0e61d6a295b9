/*
 * Adapts one stored object to several callback interfaces. These cover supplying an activity,
 * cancelling an effect operation, timing submenu hover in a cascading popup, and creating objects
 * for Gson either without a constructor or through a no-argument constructor. They also cover
 * fitting an action-mode bar and a status-bar guard view to window insets. Both fields are fixed
 * at construction, and each method that uses the object casts it to the type it needs, so the
 * instance must be built with a matching object. The page-scroll callbacks do nothing.
 */
package app.core2;

import access.AccessHelper;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import effects.EffectOperation;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import androidx.core.content.ContextCompat;
import delegate.ActivityDelegate;
import functions.ValueSupplier;
import androidx.core.graphics.Insets;
import androidx.fragment.app.FragmentActivity;
import menu.CascadingPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import android.view.MenuItem;
import menu.PopupInfo;
import reflection.ReflectionSupport;
import signals.InvalidationListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

import S.I;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.ViewUtils;
import widget.FitWindowsUtils;
import widget.PageScrollListener;

// Shared callback implementation; "kind" selects which behaviour a method runs.
public class ListenerAdapter implements ValueSupplier, InvalidationListener, OnApplyWindowInsetsListener, MenuItemHoverListener, PageScrollListener, ObjectConstructor {
    /**
     * Read only by construct: 6 allocates an instance without running any constructor, and any
     * other value calls a no-argument Constructor.
     */
    public final int kind;
    public final Object target;

    public ListenerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onScrolled(int i, float f) {
    }

    @Override
    public void onSelected(int i) {
    }

    @Override
    public void onStateChanged(int i) {
    }

    /**
     * Returns the target unchanged; the cast only requires that it be a FragmentActivity.
     */
    @Override
    public Object apply() {
        return (FragmentActivity) this.target;
    }

    @Override
    public void invalidateCallback() {
        EffectOperation operation = (EffectOperation) this.target;
        operation.cancel();
    }

    /**
     * On hover, removes every pending callback and message on the popup's handler. It then looks
     * up the hovered menu among the showing menus and schedules work for the menu that follows it.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder obj, MenuItem item) {
        CascadingPopup this$0 = (CascadingPopup) this.target;
        this$0.handler.removeCallbacksAndMessages(null);
        ArrayList nodes = this$0.showingMenus;
        int nodeCount = nodes.size();
        int index = 0;
        while (true) {
            if (index >= nodeCount) {
                index = -1;
                break;
            } else if (obj == ((PopupInfo) nodes.get(index)).menu) {
                break;
            } else index++;
        }
        // A menu that is not showing ends here, with the earlier pending messages already removed.
        if (index == -1) {
            return;
        }
        // Example: with showing menus [A, B, C], hovering B gives index 1, so the next info is C;
        // hovering C gives index 2 and a null next info.
        index++;
        PopupInfo nextInfo = index < nodes.size() ? (PopupInfo) nodes.get(index) : null;
        // The hovered menu is the message token, so onItemHoverExit for that menu can cancel the
        // action before its 200 ms delay runs out.
        this$0.handler.postAtTime(new PendingAction(this, nextInfo, item, obj, 1), obj, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 6:
                Class rawType = (Class) this.target;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(rawType);
                } catch (Exception e) {
                    // Unsafe allocation skips every constructor, so fields keep their default
                    // values; any failure becomes a RuntimeException that names the type.
                    throw new RuntimeException("Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            default:
                Constructor<?> constructor = (Constructor<?>) this.target;
                try {
                    // A null argument array means no arguments, so the constructor must take none.
                    return constructor.newInstance(null);
                } catch (InstantiationException e2) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.constructorToString(constructor) + "' with no args", e2);
                } catch (InvocationTargetException e3) {
                    // The constructor's own exception is passed on as the cause, instead of the
                    // reflective wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.constructorToString(constructor) + "' with no args", e3.getCause());
                } catch (IllegalAccessException e4) {
                    AccessHelper accessHelper = ReflectionSupport.accessHelper;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e4);
                }
        }
    }

    @Override
    public void onItemHoverExit(MenuBuilder obj, MenuItem item) {
        CascadingPopup this$0 = (CascadingPopup) this.target;
        // Removes only the messages posted with this menu as token, leaving those of other menus
        // in place.
        this$0.handler.removeCallbacksAndMessages(obj);
    }

    /**
     * Places the action-mode bar below the system insets and sizes a status-bar guard view above
     * it, and may consume the top inset.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat result = insets;
        // The original top inset is kept so a later change to newTop can be detected.
        int i = insets.getSystemWindowInsetTop();
        ActivityDelegate actionBarOverlayLayout = (ActivityDelegate) this.target;
        actionBarOverlayLayout.getClass();
        int newTop = insets.getSystemWindowInsetTop();
        View view2 = actionBarOverlayLayout.actionModeView;
        boolean showStatusGuard;
        // Without an action-mode view that has margin layout params, the guard is simply hidden.
        if (view2 != null && (view2.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) actionBarOverlayLayout.actionModeView.getLayoutParams();
            boolean changed;
            // A shown bar takes the insets that remain after the content view fits system windows.
            if (actionBarOverlayLayout.actionModeView.isShown()) {
                // Both scratch rects are created together on first use and reused afterwards.
                if (actionBarOverlayLayout.tempRect1 == null) {
                    actionBarOverlayLayout.tempRect1 = new Rect();
                    actionBarOverlayLayout.tempRect2 = new Rect();
                }
                Rect baseContentInset = actionBarOverlayLayout.tempRect1;
                Rect insetsRect = actionBarOverlayLayout.tempRect2;
                baseContentInset.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                ViewGroup contentView = actionBarOverlayLayout.subDecor;
                // From API 29, ViewUtils does the fitting. On earlier releases,
                // View.computeFitSystemWindows is looked up once by reflection and cached in
                // FitWindowsUtils. Nothing is adjusted if the method is missing or its call fails.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean isComputeFitSystemWindowsInProgress = FitWindowsUtils.checked;
                    ViewUtils.computeFitSystemWindows(contentView, baseContentInset, insetsRect);
                } else {
                    if (!FitWindowsUtils.checked) {
                        FitWindowsUtils.checked = true;
                        try {
                            Class[] paramTypes = new Class[]{Rect.class, Rect.class};
                            FitWindowsUtils.computeFitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", paramTypes);
                            if (!FitWindowsUtils.computeFitSystemWindowsMethod.isAccessible()) {
                                FitWindowsUtils.computeFitSystemWindowsMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            // method not available; left unset
                        }
                    }
                    Method methodOrNull = FitWindowsUtils.computeFitSystemWindowsMethod;
                    if (methodOrNull != null) {
                        try {
                            methodOrNull.invoke(contentView, baseContentInset, insetsRect);
                        } catch (Exception e) {
                            // best effort only
                        }
                    }
                }
                int top = baseContentInset.top;
                int left = baseContentInset.left;
                int right = baseContentInset.right;
                ViewGroup viewGroup = actionBarOverlayLayout.subDecor;
                WeakHashMap tags = I.a;
                WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(viewGroup);
                int safeInsetLeft;
                if (rootWindowInsets == null) {
                    safeInsetLeft = 0;
                } else {
                    safeInsetLeft = rootWindowInsets.getSystemWindowInsetLeft();
                }
                int safeInsetRight;
                if (rootWindowInsets == null) {
                    safeInsetRight = 0;
                } else {
                    safeInsetRight = rootWindowInsets.getSystemWindowInsetRight();
                }
                // The bar's margins follow the fitted insets; it is asked to lay out again only
                // when at least one of the three margins changed.
                if (lp.topMargin == top && lp.leftMargin == left && lp.rightMargin == right) {
                    changed = false;
                } else {
                    lp.topMargin = top;
                    lp.leftMargin = left;
                    lp.rightMargin = right;
                    changed = true;
                }
                Context context = actionBarOverlayLayout.context;
                // On the first positive top inset, the guard is created hidden as a full-width
                // strip, as tall as the bar's top margin. It is anchored top-left (gravity 51 is
                // TOP|LEFT) and inset by the root's left and right system insets.
                if (top > 0 && actionBarOverlayLayout.statusGuard == null) {
                    View statusGuard = new View(context);
                    actionBarOverlayLayout.statusGuard = statusGuard;
                    statusGuard.setVisibility(8);
                    FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(-1, lp.topMargin, 51);
                    frameLayoutParams.leftMargin = safeInsetLeft;
                    frameLayoutParams.rightMargin = safeInsetRight;
                    actionBarOverlayLayout.subDecor.addView(actionBarOverlayLayout.statusGuard, -1, frameLayoutParams);
                } else {
                    // An existing guard is resized only when its height or side margins differ,
                    // which avoids needless layout requests.
                    View guard = actionBarOverlayLayout.statusGuard;
                    if (guard != null) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                        if (layoutParams.height != lp.topMargin || layoutParams.leftMargin != safeInsetLeft || layoutParams.rightMargin != safeInsetRight) {
                            layoutParams.height = lp.topMargin;
                            layoutParams.leftMargin = safeInsetLeft;
                            layoutParams.rightMargin = safeInsetRight;
                            actionBarOverlayLayout.statusGuard.setLayoutParams(layoutParams);
                        }
                    }
                }
                View guardView = actionBarOverlayLayout.statusGuard;
                showStatusGuard = guardView != null;
                // Flag 8192 is the light-status-bar flag; it chooses between two colour resources,
                // and only for a guard that is not already visible.
                if (showStatusGuard && guardView.getVisibility() != 0) {
                    View coloredGuard = actionBarOverlayLayout.statusGuard;
                    coloredGuard.setBackgroundColor((coloredGuard.getWindowSystemUiVisibility() & 8192) != 0 ? ContextCompat.getColor(context, 2131099654) : ContextCompat.getColor(context, 2131099653));
                }
                // When the bar does not overlay the content and a guard exists, the top inset is
                // consumed by passing on insets with top 0.
                if (!actionBarOverlayLayout.overlayActionMode && showStatusGuard) {
                    newTop = 0;
                }
            } else if (lp.topMargin != 0) {
                lp.topMargin = 0;
                showStatusGuard = false;
                changed = true;
            } else {
                showStatusGuard = false;
                changed = false;
            }
            if (changed) {
                actionBarOverlayLayout.actionModeView.setLayoutParams(lp);
            }
        } else {
            showStatusGuard = false;
        }
        // Visibility 0 shows the guard and 8 removes it from layout.
        View statusGuardView = actionBarOverlayLayout.statusGuard;
        if (statusGuardView != null) {
            statusGuardView.setVisibility(showStatusGuard ? 0 : 8);
        }
        // Example: a top inset of 63, with a bar that does not overlay and a guard present, makes
        // newTop 0, so new insets are built that keep left, right and bottom and set top to 0.
        if (i != newTop) {
            int insetLeft = insets.getSystemWindowInsetLeft();
            int insetRight = insets.getSystemWindowInsetRight();
            int insetBottom = insets.getSystemWindowInsetBottom();
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsCompat.Builder builder;
            if (sdkInt >= 30) {
                builder = new WindowInsetsCompat.Builder(insets);
            } else if (sdkInt >= 29) {
                builder = new WindowInsetsCompat.Builder(insets);
            } else {
                builder = new WindowInsetsCompat.Builder(insets);
            }
            builder.setSystemWindowInsets(Insets.of(insetLeft, newTop, insetRight, insetBottom));
            result = builder.build();
        }
        WeakHashMap viewTags = I.a;
        // When platform insets exist, the view applies them itself, and the view's own result is
        // returned if it differs from what was passed in.
        WindowInsets platformInsets = result.toWindowInsets();
        if (platformInsets != null) {
            WindowInsets appliedInsets = view.onApplyWindowInsets(platformInsets);
            if (!appliedInsets.equals(platformInsets)) {
                result = WindowInsetsCompat.toWindowInsetsCompat(appliedInsets, view);
            }
        }
        return result;
    }
}
