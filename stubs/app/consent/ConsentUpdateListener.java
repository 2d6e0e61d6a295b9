// Stand-in for the consent SDK (UMP), under the name the code imports:
// ConsentInformation.OnConsentInfoUpdateSuccessListener.
package app.consent;

public interface ConsentUpdateListener {
    void onConsentInfoUpdateSuccess();
}
