// Stand-in for Firebase Remote Config (firebase-config: not served) under the shortened name that
// the tree's app/tasks/TaskCallable and QueryTask use for ConfigContainer: one set of values as
// the JSON that is stored.
package k4;

import org.json.JSONException;
import org.json.JSONObject;

public final class e_2 {
    public final JSONObject a;

    private e_2(JSONObject json) {
        this.a = json;
    }

    /** A container over a copy of the stored JSON. */
    public static e_2 a(JSONObject json) throws JSONException {
        // Any JSON is accepted, while Remote Config's copy throws when its expected keys are
        // missing.
        return new e_2(new JSONObject(json.toString()));
    }
}
