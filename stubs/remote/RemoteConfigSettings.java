// Stand-in for Firebase Remote Config (firebase-config: not served), under the name the code
// imports: FirebaseRemoteConfigSettings.
package remote;

public final class RemoteConfigSettings extends j4.h_2 {
    /**
     * Starts at 0; the real settings default to twelve hours.
     */
    public long minimumFetchIntervalInSeconds;
}
