// Stand-in for Firebase Remote Config (firebase-config: not served), under the name the code
// imports: the role of FirebaseRemoteConfig. No config server can be had here: a value is the
// default that the code stored, or "" for a key with no default.
package remote;

import android.content.Context;

import java.util.concurrent.Executor;

import registry.ConfigListenerRegistry;
import store.ConfigMetadata;
import store.ConfigRecord;
import store.ConfigStore;
import store.FetchHandler;
import tasks.FetchResultMapper;

public final class RemoteConfigClient extends j4.c_2 {
    public final Executor executor = FetchResultMapper.INSTANCE;
    public final Context context;
    /** The defaults. */
    public final ConfigStore store = new ConfigStore();
    public final FetchHandler fetchHandler;
    public final ConfigListenerRegistry listenerRegistry = new ConfigListenerRegistry();

    RemoteConfigClient(Context context) {
        this(context, new ConfigMetadata(context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE)));
    }

    private RemoteConfigClient(Context context, ConfigMetadata metadata) {
        super(metadata);
        this.context = context;
        this.fetchHandler = new FetchHandler(metadata, executor);
    }

    public String getString(String key) {
        ConfigRecord defaults = store.get().getResult();
        return defaults == null ? "" : defaults.configs.optString(key, "");
    }

    @Override
    public String a(String key) {
        return getString(key);
    }
}
