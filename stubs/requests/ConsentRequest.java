// Stand-in for the consent SDK (UMP), under the name the code imports: ConsentRequestParameters.
package requests;

import builders.ConsentRequestBuilder;

public final class ConsentRequest {
    public final ConsentDebugSettings debugSettings;

    public ConsentRequest(ConsentRequestBuilder builder) {
        this.debugSettings = builder.debugSettings;
    }
}
