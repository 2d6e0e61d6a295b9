/*
 * Decides whether the caller runs in the app's main process by finding the current process name
 * and comparing it with the application's declared process name. The lookup uses the API 28 call
 * where available, and otherwise reflection followed by a scan of running processes. A name that
 * cannot be found stays null and does not match.
 */
package app.core2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import androidx.work.Logger;
import androidx.work.Configuration;

public abstract class ProcessNameUtils {
    static {
        Logger.tagWithPrefix("ProcessUtils");
    }

    public static boolean isMainProcess(Context context, Configuration workSettings) {
        String currentProcessName;
        // API 28 and later read the name directly.
        if (Build.VERSION.SDK_INT >= 28) {
            currentProcessName = Application.getProcessName();
        } else {
            currentProcessName = null;
            try {
                // Older releases try ActivityThread.currentProcessName by reflection; any failure
                // is logged at debug level and ignored.
                Method declaredMethod = Class.forName("android.app.ActivityThread", false, ProcessNameUtils.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
                declaredMethod.setAccessible(true);
                Object invoke = declaredMethod.invoke(null, new Object[0]);
                if (invoke instanceof String) {
                    currentProcessName = (String) invoke;
                }
            } catch (Throwable th) {
                Logger.get().debug(Logger.tagWithPrefix("ProcessUtils"), "Unable to check ActivityThread for processName", th);
            }
            // If reflection gave no name, the running-process list is scanned for this pid, and
            // the loop stops at the first match.
            if (currentProcessName == null) {
                // fall back to looking up this process by pid
                int myPid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                    if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
                        Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                        while (it.hasNext()) {
                            ActivityManager.RunningAppProcessInfo info = it.next();
                            if (info.pid == myPid) {
                                currentProcessName = info.processName;
                                break;
                            }
                        }
                    }
                }
            }
        }
        workSettings.getClass();
        if (!TextUtils.isEmpty(null)) {
            return TextUtils.equals(currentProcessName, null);
        }
        // A null current name gives false whenever the declared process name is non-null.
        return TextUtils.equals(currentProcessName, context.getApplicationInfo().processName);
    }
}
