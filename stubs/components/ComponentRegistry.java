// Stand-in for Firebase (firebase-common), under the name the code imports: the role of
// FirebaseApp, which holds Firebase's components (remote config is the one the code asks for),
// the app context and the data-collection default (data/notes/NotesDatabaseAccess).
package components;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import remote.RemoteConfigProvider;

public final class ComponentRegistry {
    private static ComponentRegistry instance;
    private final Map<Class<?>, Object> components = new HashMap<>();
    private final Context context;

    private ComponentRegistry(Context context) {
        this.context = context;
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

    public Context getApplicationContext() {
        return context;
    }

    /**
     * Whether data collection is on by default: the app's setting
     * "firebase_data_collection_default_enabled" in its preferences, else in the manifest's
     * meta-data, else on.
     */
    public boolean isDataCollectionDefaultEnabled() {
        String key = "firebase_data_collection_default_enabled";
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.common.prefs", 0);
        if (prefs.contains(key)) {
            return prefs.getBoolean(key, true);
        }
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return metaData == null || metaData.getBoolean(key, true);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
