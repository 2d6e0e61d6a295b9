package picker;

import app.consent.ConsentUpdateFailureListener;
import app.consent.FormError;
import app.ui.listeners.SplashLoadListener;

/**
 * Kind 1: the failure of the consent manager's update on the splash. Consent gathering ends there,
 * so the splash starts ads if the consent already stored allows them.
 */
public final class ImagePickResultHandler implements ConsentUpdateFailureListener {
    public final SplashLoadListener listener;
    public final int kind;

    public ImagePickResultHandler(SplashLoadListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // The form error is not read: every update failure leads to the same refresh of the stored
        // consent state.
        this.listener.refreshConsentState();
    }
}
