// Stand-in for Firebase Remote Config (firebase-config: not served), under the name the code
// imports: the step that ends a store (kind 4) or a fetch (kind 5) with no result.
package handlers;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigSuccessHandler implements SuccessContinuation<Object, Object> {
    public final int kind;

    public ConfigSuccessHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object unused) {
        return Tasks.forResult(null);
    }
}
