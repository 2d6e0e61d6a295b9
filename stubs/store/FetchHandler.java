// Stand-in for Firebase Remote Config (firebase-config: not served), under the name the code
// imports: ConfigFetchHandler. The fetch itself is fetch.FetchOperation.
package store;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class FetchHandler {
    /** Minutes to wait after each failed fetch in a row. */
    public static final int[] BACKOFF_DURATIONS = {2, 4, 8, 16, 32, 64, 128, 256};
    /** Twelve hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;

    public final ConfigMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    /** The fetched values. */
    public final ConfigStore fetchedStore = new ConfigStore();
    public final Executor executor;

    public FetchHandler(ConfigMetadata metadata, Executor executor) {
        this.metadata = metadata;
        this.executor = executor;
    }
}
