/*
 * Turns an app component on or off through PackageManager and logs the outcome; any failure is
 * logged at debug level and swallowed, so callers never see it.
 */
package app.core2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.work.Logger;

public abstract class ComponentEnabler {
    static {
        Logger.tagWithPrefix("PackageManagerHelper");
    }

    public static void setComponentEnabled(Context context, Class cls, boolean enabled) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, cls.getName());
            // 1 and 2 are PackageManager's enabled and disabled component states.
            int enabledState = enabled ? 1 : 2;
            // Flag 1 is DONT_KILL_APP, so the app process keeps running after the change.
            packageManager.setComponentEnabledSetting(componentName, enabledState, 1);
            Logger.get().debug(Logger.tagWithPrefix("PackageManagerHelper"), cls.getName() + (enabled ? " enabled" : " disabled"));
        } catch (Exception e) {
            Logger.get().debug(Logger.tagWithPrefix("PackageManagerHelper"), cls.getName() + " could not be changed", e);
        }
    }
}
