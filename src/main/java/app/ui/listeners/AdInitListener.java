/*
 * Receives the Mobile Ads SDK's initialization-complete callback, and SplashRunnable creates it
 * with mode 0 when it calls MobileAds.initialize.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.simple.easycalc.decimal.calculator.activity.SplashActivity;
import com.type.easy.ETCAdsManager.ETCApplicationController;

public final class AdInitListener implements OnInitializationCompleteListener {

    /**
     * Picks the branch in onInitializationComplete: 0 takes the first case and any other value
     * takes the default.
     */
    public final int mode;

    public AdInitListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (mode) {
            case 0: {
                int i = SplashActivity.DEFAULT_FLAGS;
                break;
            }
            default: {
                ETCApplicationController etcApplicationController = ETCApplicationController.o;
            }
        }
    }
}
