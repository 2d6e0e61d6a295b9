// Stand-in for Firebase Remote Config (firebase-config: not served), under the obfuscated name
// that TaskCallable uses for FirebaseRemoteConfigSettings; remote.RemoteConfigSettings is its
// name in SplashActivity.
package j4;

public class h_2 {
    /** The minimum fetch interval, in seconds. */
    public long a;
}
