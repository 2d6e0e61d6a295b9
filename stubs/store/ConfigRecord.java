// Stand-in for Firebase Remote Config (firebase-config: not served), under the name the code
// imports: ConfigContainer, one set of key/value pairs.
package store;

import org.json.JSONObject;

public final class ConfigRecord {
    public final JSONObject configs;

    ConfigRecord(JSONObject configs) {
        this.configs = configs;
    }

    public static ConfigRecordBuilder newBuilder() {
        return new ConfigRecordBuilder();
    }
}
