/*
 * Routes remote-config callbacks to one of two targets, chosen by mode. With mode 0 the target is
 * a SplashActivity. applyRemoteConfig then copies ten values from its firebaseRemoteConfig into
 * AppPrefs under the same key names, parsing two of them as integers, and onEvent does nothing.
 * With any other mode applyRemoteConfig does nothing. onEvent then treats the target as a k4.j,
 * setting its field d under that object's lock before passing the event to its method g.
 */
package app.ui.listeners;

import com.simple.easycalc.decimal.calculator.activity.SplashActivity;

import io.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigHandler {

    public final int mode;
    /**
     * Its type depends on mode: a SplashActivity for 0 and a k4.j otherwise; a mismatch fails with
     * ClassCastException at the cast.
     */
    public final Object target;

    public RemoteConfigHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Each value is fetched with a(key) from the activity's firebaseRemoteConfig, which must
     * already be set when this runs.
     */
    public void applyRemoteConfig(j4.a_2 configResult) {
        switch (mode) {
            case 0: {
                SplashActivity activity = (SplashActivity) this.target;

                j4.c_2 remoteConfig = activity.firebaseRemoteConfig;
                // The field is read and checked again before every key; if it is null, the
                // uninitialized-property exception stops the copy, and keys saved before that
                // point stay saved.
                if (remoteConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                    throw null;
                }
                // adShowNew is the first of the keys, which are written in a fixed order ending
                // with PolicyLink; the order matters only when a null config stops the copy
                // partway.
                AppPrefs.saveString("adShowNew", remoteConfig.a("adShowNew"));
                remoteConfig = activity.firebaseRemoteConfig;
                if (remoteConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                    throw null;
                }
                // cAppOpen and Incount must be numeric strings; a missing or non-numeric value
                // is not saved, and the keys after it are still saved.
                try {
                    // saveInt takes the value first and the key second, the reverse of saveString;
                    // for "3", the int 3 is stored under cAppOpen.
                    AppPrefs.saveInt(Integer.parseInt(remoteConfig.a("cAppOpen")), "cAppOpen");
                } catch (NumberFormatException e) {
                }
                remoteConfig = activity.firebaseRemoteConfig;
                if (remoteConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                    throw null;
                }
                AppPrefs.saveString("appOpenId", remoteConfig.a("appOpenId"));
                remoteConfig = activity.firebaseRemoteConfig;
                if (remoteConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                    throw null;
                }
                AppPrefs.saveString("splashInterId", remoteConfig.a("splashInterId"));
                remoteConfig = activity.firebaseRemoteConfig;
                if (remoteConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                    throw null;
                }
                AppPrefs.saveString("interId", remoteConfig.a("interId"));
                remoteConfig = activity.firebaseRemoteConfig;
                if (remoteConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                    throw null;
                }
                try {
                    AppPrefs.saveInt(Integer.parseInt(remoteConfig.a("Incount")), "Incount");
                } catch (NumberFormatException e) {
                }
                remoteConfig = activity.firebaseRemoteConfig;
                if (remoteConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                    throw null;
                }
                AppPrefs.saveString("nativeId", remoteConfig.a("nativeId"));
                remoteConfig = activity.firebaseRemoteConfig;
                if (remoteConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                    throw null;
                }
                AppPrefs.saveString("splashBannerId", remoteConfig.a("splashBannerId"));
                remoteConfig = activity.firebaseRemoteConfig;
                if (remoteConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                    throw null;
                }
                AppPrefs.saveString("bannerId", remoteConfig.a("bannerId"));
                remoteConfig = activity.firebaseRemoteConfig;
                if (remoteConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                    throw null;
                }
                AppPrefs.saveString("PolicyLink", remoteConfig.a("PolicyLink"));
                break;
            }
            // Modes other than 0 copy nothing.
            default:
        }
    }

    private void onResult(j4.a_2 configResult) {
    }

    private void onCancelled(j4.e_2 configEvent) {
    }

    public void onEvent(j4.e_2 configEvent) {
        switch (mode) {
            case 0:
                break;
            default: {
                k4.j client = (k4.j) this.target;
                // d is written while holding the client's monitor, and the lock is released before
                // g runs, so g is not called under this lock.
                synchronized (client) {
                    client.d = true;
                }

                ((k4.j) this.target).g(configEvent);
            }
        }
    }
}
