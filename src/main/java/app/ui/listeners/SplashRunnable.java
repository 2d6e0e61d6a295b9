/*
 * Runs one of two splash-screen steps, chosen by action. Action 0 picks the next screen: on a
 * first run it opens LangActivity with the extra from set to intro and finishes the splash.
 * Otherwise it shows an interstitial through AdHelper, passing a BackPressAction(activity, 20).
 * Any other action starts the Mobile Ads SDK with an AdInitListener in mode 0, then hands a
 * LaunchRunnable to the UI thread.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;
import com.simple.easycalc.decimal.calculator.activity.LangActivity;
import com.simple.easycalc.decimal.calculator.activity.SplashActivity;
import com.type.easy.ETCAdsManager.ETCApplicationController;

import app.core2.BackPressAction;
import app.ads.AdHelper;
import app.tasks.LaunchRunnable;
import io.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class SplashRunnable implements Runnable {

    public final int action;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        switch (action) {
            case 0: {
                int i = SplashActivity.DEFAULT_FLAGS;
                ETCApplicationController.p = false;
                SharedPreferences preferences = AppPrefs.sharedPreferences;
                // AppPrefs.sharedPreferences must be initialised before this runs, or the
                // uninitialized-property exception is thrown.
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // FirstTime defaults to true when the key was never written, so a fresh install
                // goes to the language screen.
                if (preferences.getBoolean("FirstTime", true)) {
                    Intent intent = new Intent(activity, LangActivity.class);
                    intent.putExtra("from", "intro");
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    AdHelper.showInterstitial(activity, new BackPressAction(activity, 20));
                }
                break;
            }
            default: {
                int i2 = SplashActivity.DEFAULT_FLAGS;
                MobileAds.initialize(activity, new AdInitListener(0));
                // MobileAds.initialize returns before its listener is called, so the
                // LaunchRunnable does not wait for the SDK to finish.
                activity.runOnUiThread(new LaunchRunnable(1));
                break;
            }
        }
    }
}
