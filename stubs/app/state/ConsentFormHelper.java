// Stand-in for the consent SDK (UMP), under the name the code imports: the role of
// UserMessagingPlatform's form loading.
package app.state;

import android.app.Activity;

import app.consent.ConsentFormDismissedListener;

public final class ConsentFormHelper {
    private ConsentFormHelper() {
    }

    /**
     * Consent is never required here, so no form is shown and the listener is told at once, with
     * no error.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentFormDismissedListener listener) {
        // The activity is ignored; UMP shows the form on it when consent is required.
        listener.onConsentFormDismissed(null);
    }
}
