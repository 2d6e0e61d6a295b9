// Stand-in for Firebase Remote Config (firebase-config: not served), under the obfuscated name
// that RemoteConfigHandler uses for FirebaseRemoteConfigException.
package j4;

public class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
