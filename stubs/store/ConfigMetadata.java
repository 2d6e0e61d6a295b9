// Stand-in for Firebase Remote Config (firebase-config: not served), under the name the code
// imports: ConfigMetadataClient, the fetch settings kept in preferences. k4.l_2 is its name in
// TaskCallable; preferences is the same object as its field a.
package store;

import android.content.SharedPreferences;

public final class ConfigMetadata extends k4.l_2 {
    public final SharedPreferences preferences;

    public ConfigMetadata(SharedPreferences preferences) {
        super(preferences);
        this.preferences = preferences;
    }
}
