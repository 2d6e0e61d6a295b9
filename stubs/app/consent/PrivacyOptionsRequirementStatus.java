// Stand-in for the consent SDK (UMP), under the name the code imports:
// ConsentInformation.PrivacyOptionsRequirementStatus.
package app.consent;

public enum PrivacyOptionsRequirementStatus {
    NOT_REQUIRED,
    REQUIRED
}
