// Stand-in for Firebase Remote Config (firebase-config: not served), under the name the code
// imports: ConfigRealtimeHandler, which tells its listeners of config updates as the server
// streams them. No config server can be had here, so listeners are kept and never called.
package registry;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ConfigListenerRegistry {
    public final Set<Object> listeners = new LinkedHashSet<>();

    public void startListening() {
    }
}
