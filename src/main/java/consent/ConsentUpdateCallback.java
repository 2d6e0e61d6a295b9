package consent;

import app.consent.ConsentUpdateListener;
import app.state.ConsentFormHelper;
import app.ui.listeners.SplashLoadListener;

import com.simple.easycalc.decimal.calculator.activity.SplashActivity;

/**
 * Kind 0: the consent manager's update on the splash succeeded. The consent form is shown if it is
 * required; once it is dismissed (or not needed) consent gathering ends and the splash starts ads
 * if consent allows them.
 */
public final class ConsentUpdateCallback implements ConsentUpdateListener {
    public final int kind;
    public final SplashActivity activity;
    public final SplashLoadListener listener;

    public ConsentUpdateCallback(int kind, SplashActivity activity, SplashLoadListener listener) {
        this.kind = kind;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The form error is ignored. The splash refreshes consent state whether the form was
        // shown, failed or was not needed.
        ConsentFormHelper.loadAndShowConsentFormIfRequired(this.activity, formError -> this.listener.refreshConsentState());
    }
}
