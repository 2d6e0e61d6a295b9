// Stand-in for Firebase Remote Config (firebase-config: not served), under the name the code
// imports: the role of RemoteConfigComponent, which gives the one remote config client.
package remote;

import android.content.Context;

public final class RemoteConfigProvider {
    private final Context context;
    private RemoteConfigClient client;

    public RemoteConfigProvider(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfigClient get() {
        if (client == null) {
            client = new RemoteConfigClient(context);
        }
        return client;
    }
}
