// Stand-in for Firebase Remote Config (firebase-config: not served), under the obfuscated name
// that TaskCallable uses for ConfigMetadataClient; store.ConfigMetadata is its name in
// SplashActivity.
package k4;

import android.content.SharedPreferences;

public class l_2 {
    /** The preferences that hold the fetch settings. */
    public final SharedPreferences a;
    /** The lock for writing them. */
    public final Object b = new Object();

    public l_2(SharedPreferences preferences) {
        this.a = preferences;
    }
}
