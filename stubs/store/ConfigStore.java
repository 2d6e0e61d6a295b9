// Stand-in for Firebase Remote Config (firebase-config: not served): the role of
// ConfigCacheClient, one stored set of values (the defaults, or the fetched values), kept in
// memory.
package store;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigStore {
    private volatile ConfigRecord record;

    public Task<ConfigRecord> putRecord(ConfigRecord record) {
        this.record = record;
        return Tasks.forResult(record);
    }

    /**
     * The stored set, or null when none was stored.
     */
    public Task<ConfigRecord> get() {
        return Tasks.forResult(record);
    }
}
