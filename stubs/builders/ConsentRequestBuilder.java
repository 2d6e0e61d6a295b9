// Stand-in for the consent SDK (UMP), under the name the code imports:
// ConsentRequestParameters.Builder. The kind is the one SplashActivity passes (8).
package builders;

import requests.ConsentDebugSettings;

public final class ConsentRequestBuilder {
    public final int kind;
    public ConsentDebugSettings debugSettings;

    public ConsentRequestBuilder(int kind) {
        this.kind = kind;
    }
}
