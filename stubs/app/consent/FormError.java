// Stand-in for the consent SDK (UMP): FormError, the error handed to the failure and dismiss
// listeners. The stand-in never fails, so none is made.
package app.consent;

public final class FormError {
    private FormError() {
    }
}
