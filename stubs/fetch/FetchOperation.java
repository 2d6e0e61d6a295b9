// Stand-in for Firebase Remote Config (firebase-config: not served), under the name the code
// imports: the fetch of new values when the last ones are older than the interval. No config
// server can be had here, so every fetch succeeds with nothing new.
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

import store.FetchHandler;

public final class FetchOperation implements Continuation<Object, Task<Object>> {
    public final FetchHandler handler;
    public final long minimumFetchIntervalInSeconds;
    public final HashMap headers;

    public FetchOperation(FetchHandler handler, long minimumFetchIntervalInSeconds, HashMap headers) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    /**
     * The fetched store keeps what it had.
     */
    @Override
    public Task<Object> then(Task<Object> fetchedTask) {
        return Tasks.forResult(null);
    }
}
