// Stand-in for Firebase Remote Config (firebase-config: not served), under the name the code
// imports: ConfigContainer.Builder.
package store;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigRecordBuilder {
    public JSONObject fetchedConfigs = new JSONObject();

    ConfigRecordBuilder() {
    }

    /**
     * The record keeps its own copy of the pairs.
     */
    public ConfigRecord build() throws JSONException {
        return new ConfigRecord(new JSONObject(fetchedConfigs.toString()));
    }
}
