// Stand-in for Firebase Remote Config (firebase-config: not served), under the name the code
// imports: the step after a fetch that activates the fetched values.
package remote;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ActivateHandler implements SuccessContinuation<Object, Boolean> {
    public final RemoteConfigClient client;

    public ActivateHandler(RemoteConfigClient client) {
        this.client = client;
    }

    /**
     * A fetch here never brings new values, so nothing is activated: false.
     */
    @Override
    public Task<Boolean> then(Object unused) {
        return Tasks.forResult(false);
    }
}
