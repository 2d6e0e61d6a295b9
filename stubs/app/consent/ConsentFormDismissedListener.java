// Stand-in for the consent SDK (UMP): ConsentForm.OnConsentFormDismissedListener (the code passes
// implementations of it without naming it). The error is null when nothing went wrong.
package app.consent;

public interface ConsentFormDismissedListener {
    void onConsentFormDismissed(FormError formError);
}
