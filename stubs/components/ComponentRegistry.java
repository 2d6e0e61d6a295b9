// Stand-in for Firebase (firebase-common), under the name the code imports: the role of
// FirebaseApp, which holds Firebase's components. Remote config is the one the code asks for.
package components;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import remote.RemoteConfigProvider;

public final class ComponentRegistry {
    private static ComponentRegistry instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private ComponentRegistry(Context context) {
        components.put(RemoteConfigProvider.class, new RemoteConfigProvider(context));
    }

    /**
     * Makes the registry on the first call; later calls keep it.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new ComponentRegistry(context.getApplicationContext());
        }
    }

    public static synchronized ComponentRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ComponentRegistry.initialize(Context) was not called");
        }
        return instance;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
