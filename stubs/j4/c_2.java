// Stand-in for Firebase Remote Config (firebase-config: not served), under the obfuscated name
// that TaskCallable and RemoteConfigHandler use for FirebaseRemoteConfig. remote.RemoteConfigClient
// is the same object under the name SplashActivity uses.
package j4;

import k4.l_2;

public abstract class c_2 {
    /** The metadata client. */
    public final l_2 i;

    protected c_2(l_2 metadata) {
        this.i = metadata;
    }

    /** getString. */
    public abstract String a(String key);
}
