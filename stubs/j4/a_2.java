// Stand-in for Firebase Remote Config (firebase-config: not served), under the obfuscated name
// that RemoteConfigHandler uses for ConfigUpdate, the keys that an update changed. No update comes
// here.
package j4;

public abstract class a_2 {
}
