package widget;

import java.lang.reflect.Method;

/**
 * Stand-in for AppCompat ViewUtils' cached reflective lookup (private in the real library; the
 * tree's app/core2/ListenerAdapter fills it): whether View.computeFitSystemWindows was looked up,
 * and the method found.
 */
public final class FitWindowsUtils {
    public static boolean checked;
    public static Method computeFitSystemWindowsMethod;

    private FitWindowsUtils() {
    }
}
