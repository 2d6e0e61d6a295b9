// Stand-in for the consent SDK (UMP): ConsentInformation.OnConsentInfoUpdateFailureListener (the
// code passes implementations of it without naming it). The stand-in update never fails.
package app.consent;

public interface ConsentUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
}
