package app.callbacks;

import app.consent.ConsentFormDismissedListener;
import app.consent.FormError;

import com.simple.easycalc.decimal.calculator.activity.SplashActivity;

/**
 * Kind 1: the consent form of the splash's own consent update was dismissed (or was not needed);
 * ads start if consent now allows them.
 */
public final class ConsentInfoCallback implements ConsentFormDismissedListener {
    public final SplashActivity activity;
    public final int kind;

    public ConsentInfoCallback(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // formError is not checked: ads start whenever consent allows them, whether or not the
        // form reported an error.
        if (this.activity.consentInformation.canRequestAds()) {
            this.activity.initializeAds();
        }
    }
}
